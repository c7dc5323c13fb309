/*
 * Binds GroupInfoFragment's name field, recycler view and icon tint from the root view. A
 * TextWatcher forwards each finished edit of the name to afterTextChanged. unbind clears the
 * fields and detaches the watcher, and may run only once.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.c.d_2;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

public class GroupInfoFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private GroupInfoFragment target;

  private View nicknameInputView;

  private TextWatcher nicknameInputTextWatcher;

  public GroupInfoFragment_ViewBinding(final GroupInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view fills the field and carries the watcher, so both refer to one EditText.
    view = d_2.a(source, R.id.nickname_input, "field 'mNicknameInput' and method 'afterTextChanged'");
    target.mNicknameInput = d_2.a(view, R.id.nickname_input, "field 'mNicknameInput'", EditText.class);
    nicknameInputView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are empty.
    nicknameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.afterTextChanged(p1);
      }
    };
    ((TextView) view).addTextChangedListener(nicknameInputTextWatcher);
    target.mRecyclerView = d_2.c(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The colour is read once here, not tracked afterwards.
    target.mIconTint = ContextCompat.getColor(source.getContext(), R.color.icons_black_tint);
  }

  @Override
  public void unbind() {
    GroupInfoFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNicknameInput = null;
    target.mRecyclerView = null;

    ((TextView) nicknameInputView).removeTextChangedListener(nicknameInputTextWatcher);
    // The watcher was detached just above, so the released EditText no longer calls
    // afterTextChanged on the fragment.
    nicknameInputTextWatcher = null;
    nicknameInputView = null;

    super.unbind();
  }
}
