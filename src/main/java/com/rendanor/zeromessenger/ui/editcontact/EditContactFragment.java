/*
 * Lets the user rename one contact. Once layout completes, the presenter loads the contact and
 * showContact fills the nickname input. Each edit is trimmed into newNickname and validated. Save
 * sends the UUID and nickname to the presenter and then leaves the screen. newNickname survives
 * recreation through EditContactFragmentBinder, and the presenter is obtained, retained, released
 * and saved through the Weaver under the key "mPresenter".
 */
package com.rendanor.zeromessenger.ui.editcontact;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.di.InjectorHolder;
import framework.weaving.Weaver;
import statebinder.core.runtime.binding.WeavedObject;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseFragment;

import java.util.UUID;

public class EditContactFragment extends BaseFragment implements ContactView, WeavedObject {

    /**
     * Trimmed input text. It is null until the user types or a contact is shown. It is restored
     * from saved state, so after recreation a name the user was typing takes precedence over the
     * stored one in showContact.
     */
    String newNickname;

    UUID contactUuid;

    TextView mSaveContactButton;

    TextInputLayout mNicknameInputLayout;

    EditText mNicknameInput;
    EditContactPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_contact;
    }

    @Override
    public void setupView(View rootView, Bundle savedInstanceState) {
        super.setupView(rootView, savedInstanceState);

        getHostActivity()
                .showKeyboardForView(mNicknameInput);
    }

    /**
     * Called by the view binding after every text change. Example: "  Bob " becomes "Bob", clears
     * the error and enables save. "   " trims to empty, which shows the error, disables save and
     * triggers a short vibration.
     */
    void afterTextChanged(final Editable s) {
        newNickname = s.toString().trim();
        final boolean nicknameEmpty = newNickname.isEmpty();
        mNicknameInputLayout.setError(nicknameEmpty ? "Nickname cannot be empty!" : null);
        mSaveContactButton.setEnabled(newNickname != null && !nicknameEmpty);
        if (nicknameEmpty) {
            PushNotificationPresenter.vibrateShort(getActivity().getApplication());
        }
    }

    boolean onEditorAction(final int actionId, final KeyEvent event) {
        // Acts only when actionId is IME_NULL and the event is a key-down. Focus moves from the
        // input to its layout and the keyboard hides. Returning true marks the event handled; any
        // other action returns false and falls through to default handling.
        if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN) {
            mNicknameInput.clearFocus();
            mNicknameInputLayout.requestFocus();
            getHostActivity()
                    .hideKeyboard();

            return true;
        } else {
            return false;
        }
    }

    public void onCloseButtonClicked() {
        getActivity().onBackPressed();
    }

    public void onSaveContactButtonClicked() {
        // Save can only be clicked while afterTextChanged has left it enabled, which means
        // newNickname is non-empty after trimming.
        presenter.updateNickname(contactUuid, newNickname);

        getActivity().onBackPressed();
    }

    @Override
    protected void onLayoutComplete() {
        super.onLayoutComplete();

        // Loading waits for layout because showContact writes into the bound views.
        presenter.loadContact(contactUuid);
    }

    @Override
    protected void onFirstViewReady() {

        // Fills presenter, which onLayoutComplete and the save handler both call.
        InjectorHolder.getInjector()
                .inject(this);
    }

    @Override
    public void showContact(final Contact contact) {
        // A restored or already typed nickname is kept instead of being overwritten by the stored
        // name. setText then fires afterTextChanged, which re-trims and validates it, and the
        // cursor is placed at the end.
        if (newNickname == null) {
            newNickname = contact.getName();
        }

        mNicknameInput.setText(newNickname);
        mNicknameInput.setSelection(newNickname.length());
    }

    @Override
    public void hideLoading() {
        // hideLoading closes the screen through a back press.
        getActivity().onBackPressed();
    }

    /**
     * stateSaved is only ever set to true, by markStateSaved. weavedState is the bundle passed to
     * onCreate, and weavedId is the id returned by the Weaver. Together they back the WeavedObject
     * getters.
     */
    private boolean stateSaved;
    private Bundle weavedState;
    private String weavedId;

    public void markStateSaved() {
        this.stateSaved = true;
    }

    public void setWeavedState(Bundle bundle) {
        this.weavedState = bundle;
    }

    @Override
    public boolean isWeavedStateSaved() {
        return this.stateSaved;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public String getWeavedId() {
        return this.weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return this.weavedState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().weave(this, getActivity()));
        // Arguments are bound before saved state is restored, and both happen before
        // super.onCreate, so contactUuid and newNickname are ready for the rest of the lifecycle.
        EditContactFragmentBinder.bindArguments(this);
        EditContactFragmentBinder.restoreState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        // The presenter is retained on destroy and released on view destruction, always under
        // "mPresenter". That is the same key the members injector passes to provide, so all four
        // uses must stay identical.
        Weaver.getInstance().retain(this, "mPresenter", presenter);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        Weaver.getInstance().release(this, "mPresenter", presenter);

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        Weaver.getInstance().saveWeavedId(outState, getWeavedId());

        Weaver.getInstance().saveField(outState, "mPresenter", presenter);

        // Writes newNickname, which restoreState reads back in the next onCreate.
        EditContactFragmentBinder.saveState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
