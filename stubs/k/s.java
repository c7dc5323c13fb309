// Stand-in: a second obfuscated name of the injector access (app.di.InjectorHolder), as the nickname
// input screens call it: s.a().a(x) injects x through the app's AppInjector.
package k;

import app.di.InjectorHolder;

import com.rendanor.zeromessenger.ui.receiveinvitation.BaseNicknameInputFragment;

public class s {

    private static final s INSTANCE = new s();

    public static s a() {
        return INSTANCE;
    }

    public void a(BaseNicknameInputFragment fragment) {
        InjectorHolder.getInjector().injectInvitationPresenter(fragment);
    }
}
