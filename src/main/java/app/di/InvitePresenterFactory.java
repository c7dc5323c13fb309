package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;

public final class InvitePresenterFactory implements f.c.b_2<InvitePresenter> {

    private final ActivityModule module;

    private final j.a.a_2<InvitationRepository> groupRepository;

    private final j.a.a_2<Advertiser> advertiser;

    private final j.a.a_2<InvitationRevoker> inviteStore;

    private final j.a.a_2<UniqueNicknameVerifier> nicknameVerifier;

    public InvitePresenterFactory(ActivityModule module,
                                  j.a.a_2<InvitationRepository> groupRepository,
                                  j.a.a_2<Advertiser> advertiser,
                                  j.a.a_2<InvitationRevoker> inviteStore,
                                  j.a.a_2<UniqueNicknameVerifier> nicknameVerifier) {
        this.module = module;
        this.groupRepository = groupRepository;
        this.advertiser = advertiser;
        this.inviteStore = inviteStore;
        this.nicknameVerifier = nicknameVerifier;
    }

    public static f.c.b_2<InvitePresenter> create(ActivityModule module,
                                                            j.a.a_2<InvitationRepository> groupRepository,
                                                            j.a.a_2<Advertiser> advertiser,
                                                            j.a.a_2<InvitationRevoker> inviteStore,
                                                            j.a.a_2<UniqueNicknameVerifier> nicknameVerifier) {
        return new InvitePresenterFactory(module, groupRepository, advertiser, inviteStore, nicknameVerifier);
    }

    @Override
    public InvitePresenter get() {
        InvitePresenter presenter =
                this.module.provideAdvertiserInviteStore(
                        groupRepository.get(), advertiser.get(), inviteStore.get(), nicknameVerifier.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
