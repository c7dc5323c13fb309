/*
 * Shows how many group members have read one message and lists each reader. onCreate reads
 * messageUuid from the arguments, and loadMessage asks the LastMessagePresenter for that message.
 * The presenter's answer arrives in showLastMessage, which counts reads for the toolbar title and
 * passes the data to the adapter created in onViewCreated. hideProgress closes the screen through
 * the activity's back handling. The state id, saved state and saved flag are set during creation
 * and saving, and exposed through getters and a().
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import d.c.d_2;
import app.di.InjectorHolder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessageView;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;

import java.util.UUID;

public class SeeWhosReadFragment
extends BaseToolbarFragment
implements LastMessageView, g.a.a.b.b_2
{
    /**
     * Assigned by SeeWhosReadFragment_ViewBinding and set back to null by its unbind.
     */
    RecyclerView mRecyclerView;
    /**
     * Injected under the field name "mMessagePresenter", the same name passed to d_2 in onDestroy,
     * onDestroyView and onSaveInstanceState.
     */
    LastMessagePresenter mMessagePresenter;

    /**
     * Set from the fragment arguments in onCreate, before super.onCreate.
     */
    UUID messageUuid;

    /**
     * Created in onViewCreated; showLastMessage uses it, so results must not arrive before the
     * view exists.
     */
    private SeeWhosReadAdapter adapter;
    private String weavedId;
    private Bundle weavedState;
    /**
     * Set by markStateSaved and never reset in this class.
     */
    private boolean stateSaved;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_see_whos_read;
    }

    @Override
    protected void injectDependencies()
    {
        InjectorHolder.getInjector().injectSeeWhosReadFragment(this);
    }

    @Override
    protected String getLoadingTitle()
    {
        return getString(R.string.loading_ellipsis);
    }

    @Override
    protected void loadMessage()
    {
        super.loadMessage();
        // Uses messageUuid, which onCreate has already read from the arguments.
        mMessagePresenter.loadLastMessage(messageUuid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setNavigationIcon(R.drawable.icon_close);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created, so a recreated view shows no rows
        // until showLastMessage runs again.
        mRecyclerView.setAdapter(adapter = new SeeWhosReadAdapter());
    }

    @Override
    public void hideProgress()
    {
        getActivity().onBackPressed();
    }

    @Override
    public void showLastMessage(Message message, Conversation conversation)
    {
        // Both casts expect the group variants; other types throw ClassCastException.
        GroupConversation groupConversation = (GroupConversation)conversation;
        GroupMessage groupMessage = (GroupMessage)message;

        int readCount = 0;
        // Counts every contact in the conversation whose id is marked read, whether or not the
        // adapter lists that contact.
        for (GroupContact contact : groupConversation.getContacts())
        {
            if (groupMessage.getReadBy(contact.getGroupContactId()))
            {
                readCount += 1;
            }
        }

        // Contact id 0 is the host
        if (groupMessage.getReadBy(0))
        {
            readCount += 1;
        }

        // For example, contacts 4 and 7 marked read plus the host read give a readCount of 3 in
        // the title.
        setToolbarTitle(getString(R.string.read_count, readCount));
        adapter.setData(groupMessage, groupConversation);
    }

    public void markStateSaved()
    {
        stateSaved = true;
    }

    public void setWeavedState(Bundle weavedState)
    {
        this.weavedState = weavedState;
    }

    // Whether the state has been saved
    @Override
    public boolean a()
    {
        return stateSaved;
    }

    public void setWeavedId(String weavedId)
    {
        this.weavedId = weavedId;
    }

    @Override
    public String getWeavedId()
    {
        return weavedId;
    }

    @Override
    public Bundle getWeavedState()
    {
        return weavedState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setWeavedState(savedInstanceState);
        // The id returned by d_2 is the one onSaveInstanceState later passes back to it.
        setWeavedId(d_2.a().a(this, getActivity()));
        // Arguments are read before super.onCreate, so messageUuid is set before later lifecycle
        // steps such as loadMessage use it.
        SeeWhosReadFragmentArgsInjector.injectArguments(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        d_2.a().a(this, "mMessagePresenter", mMessagePresenter);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Runs at each view teardown, which can happen several times for one fragment; onDestroy
        // runs once and uses a different d_2 method.
        d_2.a().b(this, "mMessagePresenter", mMessagePresenter);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle onSaveInstanceState)
    {
        // Marked first, so a() returns true from this point on.
        markStateSaved();
        d_2.a().a(onSaveInstanceState , this.getWeavedId());
        d_2.a().a(onSaveInstanceState, "mMessagePresenter", mMessagePresenter);
        super.onSaveInstanceState(onSaveInstanceState);
    }
}
