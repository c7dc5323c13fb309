// Stand-in: obfuscated name of the injector access (app.di.InjectorHolder), as the pending-invitation
// screens call it: s.a().a(x) injects x through the app's AppInjector.
package app.di;

import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment;

public class s {

    private static final s INSTANCE = new s();

    public static s a() {
        return INSTANCE;
    }

    public void a(ViewPendingInvitationActivity activity) {
        InjectorHolder.getInjector().injectViewPendingInvitationActivity(activity);
    }

    public void a(ViewPendingInvitationFragment fragment) {
        InjectorHolder.getInjector().injectViewPendingInvitationFragment(fragment);
    }
}
