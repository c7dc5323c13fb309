/*
 * Fills a CallFragment's three dependency fields from the providers given to the constructor or to
 * create. The call handler is taken directly from its provider with get(), while each presenter
 * field receives the result of d.c.d_2.a().a, which is handed the fragment, a field-name string
 * and the provider itself.
 */
package com.rendanor.zeromessenger.ui.call;

import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallFragment_MembersInjector implements MembersInjector<CallFragment> {
    private final Provider<CallHandler> callHandlerProvider;
    private final Provider<CallStatePresenter> incomingCallPresenterProvider;
    private final Provider<ContactPresenter> contactPresenterProvider;

    public CallFragment_MembersInjector(Provider<CallHandler> callHandlerProvider, Provider<CallStatePresenter> incomingCallPresenterProvider, Provider<ContactPresenter> contactPresenterProvider) {
        this.callHandlerProvider = callHandlerProvider;
        this.incomingCallPresenterProvider = incomingCallPresenterProvider;
        this.contactPresenterProvider = contactPresenterProvider;
    }

    @Override public void injectMembers(CallFragment instance) {
        if (instance == null) {
            // A null fragment is rejected before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.callHandler = callHandlerProvider.get();
            // Unlike the call handler, the presenter provider is not resolved here; it is passed
            // on with the fragment and a key string, and whatever comes back is stored.
            instance.incomingCallPresenter = d.c.d_2.a().a(instance, "mIncomingCallPresenter", incomingCallPresenterProvider);
            instance.contactPresenter = d.c.d_2.a().a(instance, "mContactPresenter", this.contactPresenterProvider);
        }
    }

    /**
     * Static factory that only forwards the three providers to the constructor.
     */
    public static MembersInjector<CallFragment> create(Provider<CallHandler> callHandlerProvider, Provider<CallStatePresenter> incomingCallPresenterProvider, Provider<ContactPresenter> contactPresenterProvider) {
        return new CallFragment_MembersInjector(callHandlerProvider, incomingCallPresenterProvider, contactPresenterProvider);
    }
}
