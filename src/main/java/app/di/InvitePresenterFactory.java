/*
 * Supplies an InvitePresenter by taking an InvitationRepository, an Advertiser, an
 * InvitationRevoker and a UniqueNicknameVerifier from providers and passing them to
 * ActivityModule.provideAdvertiserInviteStore. InvitationRepository is the type that
 * GroupRepositoryFactory builds on the data module. Creating the factory resolves nothing, and
 * each get() repeats every provider lookup and the module call.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;

public final class InvitePresenterFactory implements dagger.internal.Factory<InvitePresenter> {

    private final ActivityModule module;

    private final javax.inject.Provider<InvitationRepository> groupRepository;

    private final javax.inject.Provider<Advertiser> advertiser;

    /**
     * Provides the InvitationRevoker, which is the third argument of provideAdvertiserInviteStore.
     */
    private final javax.inject.Provider<InvitationRevoker> inviteStore;

    private final javax.inject.Provider<UniqueNicknameVerifier> nicknameVerifier;

    public InvitePresenterFactory(ActivityModule module,
                                  javax.inject.Provider<InvitationRepository> groupRepository,
                                  javax.inject.Provider<Advertiser> advertiser,
                                  javax.inject.Provider<InvitationRevoker> inviteStore,
                                  javax.inject.Provider<UniqueNicknameVerifier> nicknameVerifier) {
        this.module = module;
        this.groupRepository = groupRepository;
        this.advertiser = advertiser;
        this.inviteStore = inviteStore;
        this.nicknameVerifier = nicknameVerifier;
    }

    public static dagger.internal.Factory<InvitePresenter> create(ActivityModule module,
                                                            javax.inject.Provider<InvitationRepository> groupRepository,
                                                            javax.inject.Provider<Advertiser> advertiser,
                                                            javax.inject.Provider<InvitationRevoker> inviteStore,
                                                            javax.inject.Provider<UniqueNicknameVerifier> nicknameVerifier) {
        return new InvitePresenterFactory(module, groupRepository, advertiser, inviteStore, nicknameVerifier);
    }

    @Override
    public InvitePresenter get() {
        // All four providers are asked in parameter order before the module runs. Because their
        // types all differ, putting these arguments in the wrong positions fails to compile
        // instead of wiring them silently to the wrong place.
        InvitePresenter presenter =
                this.module.provideAdvertiserInviteStore(
                        groupRepository.get(), advertiser.get(), inviteStore.get(), nicknameVerifier.get());
        f.c.c_2.a(
                presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
