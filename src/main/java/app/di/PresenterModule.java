package app.di;

// The presenter module under the name DaggerAppComponent gives it.
public class PresenterModule extends ActivityModule {
}
