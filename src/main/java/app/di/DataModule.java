/*
 * Builds the data-layer objects that the injection factories request, with each method
 * constructing one object from the dependencies passed in and keeping no state of its own. The
 * methods form a chain: DatabaseHelper feeds CacheStore and CacheHolder, and CacheHolder together
 * with a ContactCache feeds ContactRepository. ContactRepository in turn feeds ContactStore,
 * ConversationRepository and InvitationRepository, so callers must obtain the earlier objects
 * first. Each call returns a new instance, and sharing one instance across consumers is left to
 * whoever calls these methods.
 */
package app.di;

import android.content.Context;

import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ConversationRepositoryImpl;
import com.rendanor.zeromessenger.data.DatabaseHelper;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.GroupStoreImpl;
import com.rendanor.zeromessenger.data.InMemoryContactStatusStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.InvitationRepositoryImpl;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.PasscodeSettingsImpl;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.PreferencesUserStore;
import com.rendanor.zeromessenger.service.ServiceHolder;

public class DataModule {

    public DatabaseHelper provideDatabaseHelper()
    {
        return new DatabaseHelper();
    }

    /**
     * Takes a ContactCache that provideContactStore also takes, so one cache object can reach
     * ContactRepository both directly and through this CacheHolder if the caller passes the same
     * instance to both.
     */
    public CacheHolder provideStorageManager(Context context,
                                                         DatabaseHelper localStore, ContactCache cache) {
        return new CacheHolder(context, localStore, cache);
    }


    public CacheStore provideLocalStore(Context context, DatabaseHelper helper)
    {
        return new CacheStore(context, helper);
    }



    public PasscodeSettings provideLocalCache(CacheStore cache) {
        return new PasscodeSettingsImpl(cache);
    }

    public ChatStore providePreferencesSource(Context context) {
        return new ChatStore(context);
    }

    public UserStore provideUserStore(ChatStore chatStore, CacheStore cache) {
        return new PreferencesUserStore(chatStore, cache);
    }

    /**
     * Needs a ContactRepository, a UserStore and a ServerClock, so the results of
     * provideContactStore, provideUserStore and provideMessageStore must exist before this is
     * called.
     */
    public ConversationRepository provideGroupRepository(ContactRepository store, UserStore repo, ServerClock store2)
    {
        return new ConversationRepositoryImpl(store, repo,store2);
    }


    public GroupStore provideNotificationStore() {
        return new GroupStoreImpl();
    }

    public ContactStore provideContactDataSource(ContactRepository contactStore) {
        return new ContactDataSourceImpl(contactStore);
    }

    public ContactRepository provideContactStore(
            CacheHolder cache, ContactCache trackingStore){
        return new ContactRepository(cache, trackingStore);
    }

    public ContactCache provideContactCache(){
        return new ContactCache();
    }

    /**
     * The ContactStore argument itself wraps a ContactRepository, so the invitation repository may
     * reach contact data both directly and through the store.
     */
    public InvitationRepository provideInviteRepository(ContactRepository contactRepository, ContactStore contactStore) {
        return new InvitationRepositoryImpl(contactRepository, contactStore);
    }

    public ServiceHolder provideTimeSource(){
        return new ServiceHolder();
    }

    public ContactStatusStore provideSettingsStore() {
        return new InMemoryContactStatusStore();
    }

    public ServerClock provideMessageStore(){
        return new ServerClock();
    }


    // the name UserStoreFactory calls
    public UserStore provideConversationRepository(ChatStore chatStore, CacheStore cache) {
        // Returns exactly what provideUserStore returns, a new PreferencesUserStore over the same
        // two arguments.
        return provideUserStore(chatStore, cache);
    }
}
