/*
 * Asks for a nickname for an invitation that ReceivedInvitationPresenter delivers by id. setupView
 * fills the content frame with a placeholder child if it is empty. When layout completes, the
 * fragment either asks the presenter to observe invitationId or shows the invitation it already
 * holds. showInvitation, showLoading and showDuplicateNickname each replace the frame's child, so
 * only the latest one stays visible. Presenters follow the Weaver lifecycle, and the close button
 * calls onBackPressed.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import app.fragmentfactory.FragmentFactory;
import app.mvp.Weaver;
import app.di.InjectorHolder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationView;

import java.util.UUID;

public class EnterNicknameFragment extends BaseNicknameInputFragment implements ReceivedInvitationView {

  ReceivedInvitationPresenter mPresenter;

  FrameLayout mContentFrame;

  UUID invitationId;

  /**
   * The last invitation shown; once set, later layouts reuse it instead of asking the presenter
   * again.
   */
  ReceivedInvitationImpl invitation;

  /**
   * Called from the close button click set up in EnterNicknameFragment_ViewBinding.
   */
  void onCloseButtonClicked() {
    getActivity().onBackPressed();
  }

  @Override
  protected void onLayoutComplete() {
    super.onLayoutComplete();
    // Without a held invitation the presenter is asked to observe one by id; otherwise the held
    // one is shown again at once.
    if (invitation==null) {
      mPresenter.observeInvitation(invitationId);
    } else {
      showInvitation(invitation);
    }
  }

  @Override
  public void showInvitation(ReceivedInvitation invitation) {
    // The cast assumes the presenter delivers a ReceivedInvitationImpl; any other
    // ReceivedInvitation throws ClassCastException.
    this.invitation = (ReceivedInvitationImpl) invitation;
    // replace drops whatever child the frame holds, such as the placeholder added in setupView.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(mContentFrame.getId(),
            FragmentFactory.newNicknameInputFragment(true));
    transaction.commit();
  }

  @Override
  protected ReceivedInvitation getInvitation() {
    return invitation;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);

    FragmentManager manager = getChildFragmentManager();
    // A child already in the frame, for example one restored after re-creation, is left alone so
    // that no second child is stacked on it.
    if (manager.findFragmentById(mContentFrame.getId()) != null) {
      return;
    }
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(mContentFrame.getId(), FragmentFactory.newSettingsDetailFragment());
    transaction.commit();
  }


  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_enter_nickname;
  }

  @Override
  protected void onFirstViewReady() {
    InjectorHolder.getInjector().inject(this);
  }

  @Override
  public void showLoading() {
    // Each call replaces the frame's current child, nickname input included, with a fresh settings
    // detail fragment.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(mContentFrame.getId(),
            FragmentFactory.newSettingsDetailFragment());
    transaction.commit();
  }

  @Override
  public void showDuplicateNickname(String nickname) {
    super.showDuplicateNickname(nickname);
    // After the base class handles the duplicate, a fresh nickname input replaces the frame's
    // child.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(mContentFrame.getId(),
            FragmentFactory.newNicknameInputFragment(true));
    transaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Weaved state and id are set and arguments injected before super.onCreate runs.
    setWeavedState(savedInstanceState);
    setWeavedId(Weaver.getInstance().createWeavedId(this, getActivity()));
    EnterNicknameFragmentBinder.injectArguments(this);
    super.onCreate(savedInstanceState);
  }

  // Presenters are resolved by their field names
  @Override
  public void onDestroy() {
    Weaver.getInstance().release(this, "mPresenter", mPresenter);
    Weaver.getInstance().release(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    Weaver.getInstance().detachView(this, "mPresenter", mPresenter);
    Weaver.getInstance().detachView(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Marks the state saved before the weaved id and both presenters are written into outState.
    markStateSaved();
    Weaver.getInstance().saveWeavedId(outState, getWeavedId());
    Weaver.getInstance().savePresenter(outState, "mPresenter", mPresenter);
    Weaver.getInstance().savePresenter(outState, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    super.onSaveInstanceState(outState);
  }

}
