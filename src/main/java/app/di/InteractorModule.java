package app.di;

// The interactor module under the name DaggerAppComponent and the interactor factories give it.
public class InteractorModule extends AppModule {
}
