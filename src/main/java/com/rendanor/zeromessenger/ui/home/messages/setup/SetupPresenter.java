package com.rendanor.zeromessenger.ui.home.messages.setup;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState;
import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState.HomeBannerType;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

// Drives the home card: set a passcode, then a burn code, then start a first conversation
public class SetupPresenter extends a_2<SetupView> {
    private static final HomeBannerState NO_CARD = new HomeBannerState(null);

    private final UserStore userStore;
    private final PasscodeSettings passcodeSettings;
    private final ConversationRepository conversationRepository;
    private Disposable disposable;

    public SetupPresenter(UserStore userStore, PasscodeSettings passcodeSettings, ConversationRepository conversationRepository) {
        this.userStore = userStore;
        this.passcodeSettings = passcodeSettings;
        this.conversationRepository = conversationRepository;
    }

    @Override
    public void a(SetupView view) {
        super.a(view);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.combineLatest(
                Observable.combineLatest(passcodeSettings.observePasscodeSet(), passcodeSettings.observeDestructivePasscodeSet(),
                        (passcodeSet, burnCodeSet) -> !passcodeSet ? HomeBannerType.SETUP_PASSCODE
                                : !burnCodeSet ? HomeBannerType.SETUP_DESTRUCTIVE_PASSCODE : HomeBannerType.ADD_CONTACT),
                Observable.combineLatest(conversationRepository.observeConversations().map(conversations -> conversations.isEmpty()),
                        userStore.observeAddContactInfoClosed(), (noConversations, closed) -> noConversations && !closed),
                userStore.observeSetupCanceled(),
                (type, askForContact, canceled) -> canceled || (type == HomeBannerType.ADD_CONTACT && !askForContact)
                        ? NO_CARD : new HomeBannerState(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    if (c() != null) {
                        c().showCard(card == NO_CARD ? null : card);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe the setup state"));
    }

    // The swipe-to-burn tip was followed: the setup card is done
    public void openSetup() {
        userStore.markSetupClosed();
        if (c() != null) {
            c().showCard(null);
        }
    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
