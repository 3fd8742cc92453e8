/*
 * Builds the app's object graph from one Application and injects the app's activities, fragments,
 * dialogs, services and the application class. A table maps each of these classes to a factory
 * that makes a small subcomponent for one instance; that subcomponent's inject method fills the
 * instance's fields. The root initialize sets up shared providers once. Each nested subcomponent
 * reads those providers through its enclosing instance and adds its own API and view-model
 * providers in its own initialize. Calls must run in order: builder().application(app).build(),
 * then inject(MyApplication), which stores the dispatching injector that dagger-android later
 * routes activity and fragment injection through. Helper getters such as getEditor or getMasterDao
 * call the module method again on every use; only the Retrofit and database paths return memoized
 * objects.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.telephony.SmsManager;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnebex.satarkindia.MyApplication;
import com.ixnebex.satarkindia.MyApplication_MembersInjector;
import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContactSelectActivity.ContactSelectActivitySubcomponent;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContributesAddLovedOnesActivity.AddLovedOnesActivitySubcomponent;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContributesAuthActivity.AuthActivitySubcomponent;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContributesMainActivity.MainActivitySubcomponent;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContributesSplashActivity.SplashActivitySubcomponent;
import com.ixnebex.satarkindia.di.ActivityBuildersModule_ContributesTrackMeActivity.TrackMeActivitySubcomponent;
import com.ixnebex.satarkindia.di.ApplicationBuildersModule_ContributesMyApplication.MyApplicationSubcomponent;
import com.ixnebex.satarkindia.di.DialogFragmentBuildersModule_ContributesDialogFragment.SkipDialogFragmentSubcomponent;
import com.ixnebex.satarkindia.di.DialogFragmentBuildersModule_ContributesResetPasswordDialogFragment.ResetPasswordDialogFragmentSubcomponent;
import com.ixnebex.satarkindia.di.DialogFragmentBuildersModule_ContributesShareLocationDialogFragment.ShareLocationDialogFragmentSubcomponent;
import com.ixnebex.satarkindia.di.DialogFragmentBuildersModule_ContributesShareLocationNotifyDialogFragment.ShareLocationNotifyDialogFragmentSubcomponent;
import com.ixnebex.satarkindia.di.ServiceBuildersModule_ContributesFCMService.FCMServiceSubcomponent;
import com.ixnebex.satarkindia.di.ServiceBuildersModule_ContributesLocationUpdateForegroundService.LocationUpdateForegroundServiceSubcomponent;
import com.ixnebex.satarkindia.di.auth.AuthFragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent;
import com.ixnebex.satarkindia.di.auth.AuthFragmentBuildersModule_ContributeOTPFragment.OTPFragmentSubcomponent;
import com.ixnebex.satarkindia.di.auth.AuthFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent;
import com.ixnebex.satarkindia.di.auth.AuthModule;
import com.ixnebex.satarkindia.di.auth.AuthModule_ProvidesRegisterAPIFactory;
import com.ixnebex.satarkindia.di.auth.AuthModule_ProvidesRegisterNewUserAPIFactory;
import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule_ContributesContactsFragment.ContactsFragmentSubcomponent;
import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule_ContributesHomeFragment.HomeFragmentSubcomponent;
import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule_ContributesProfileFragment.ProfileFragmentSubcomponent;
import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule_ContributesSettingsFragment.SettingsFragmentSubcomponent;
import com.ixnebex.satarkindia.di.main.MainModule;
import com.ixnebex.satarkindia.di.main.MainModule_ProvidesGetUserDetailsAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesCheckUserExistsAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesFCMAndroidAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesFCMiOSAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesGetLatLngApiFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesTrackingSessionUpdateAPIFactory;
import com.ixnebex.satarkindia.network.CheckUserExistAPI;
import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.ForceUpdateAPI;
import com.ixnebex.satarkindia.network.GetLatLngByTrackerAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.GetUserDetailsAPI;
import com.ixnebex.satarkindia.network.RegisterAPI;
import com.ixnebex.satarkindia.network.RegisterNewUserAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;
import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;
import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.fcm.FCMAndroidAPI;
import com.ixnebex.satarkindia.network.fcm.FCMiOSAPI;
import com.ixnebex.satarkindia.services.FCMService;
import com.ixnebex.satarkindia.services.FCMService_MembersInjector;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService_MembersInjector;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.ContactSelectActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.SplashActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.auth.LoginFragment;
import com.ixnebex.satarkindia.ui.auth.LoginFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.auth.OTPFragment;
import com.ixnebex.satarkindia.ui.auth.OTPFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.auth.RegisterFragment;
import com.ixnebex.satarkindia.ui.auth.RegisterFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.auth.viewmodels.LoginViewModel;
import com.ixnebex.satarkindia.ui.auth.viewmodels.LoginViewModel_Factory;
import com.ixnebex.satarkindia.ui.auth.viewmodels.OTPViewModel;
import com.ixnebex.satarkindia.ui.auth.viewmodels.OTPViewModel_Factory;
import com.ixnebex.satarkindia.ui.auth.viewmodels.RegisterViewModel;
import com.ixnebex.satarkindia.ui.auth.viewmodels.RegisterViewModel_Factory;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.main.ContactsFragment;
import com.ixnebex.satarkindia.ui.main.ContactsFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.HomeFragment;
import com.ixnebex.satarkindia.ui.main.HomeFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.main.ProfileFragment;
import com.ixnebex.satarkindia.ui.main.ProfileFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.SettingsFragment;
import com.ixnebex.satarkindia.ui.main.SettingsFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.dialog.ResetPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ResetPasswordDialogFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationDialogFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationNotifyDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationNotifyDialogFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.dialog.SkipDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.SkipDialogFragment_MembersInjector;
import com.ixnebex.satarkindia.ui.main.viewmodels.ContactsViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.ContactsViewModel_Factory;
import com.ixnebex.satarkindia.ui.main.viewmodels.HomeViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.HomeViewModel_Factory;
import com.ixnebex.satarkindia.ui.main.viewmodels.MainActivityViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.MainActivityViewModel_Factory;
import com.ixnebex.satarkindia.ui.main.viewmodels.ProfileViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.ProfileViewModel_Factory;
import com.ixnebex.satarkindia.ui.main.viewmodels.SettingsViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.SettingsViewModel_Factory;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity_MembersInjector;
import com.ixnebex.satarkindia.ui.track.TrackMeViewModel;
import com.ixnebex.satarkindia.ui.track.TrackMeViewModel_Factory;
import com.ixnebex.satarkindia.ui.viewmodels.ContactSelectViewModel;
import com.ixnebex.satarkindia.ui.viewmodels.ContactSelectViewModel_Factory;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by wiring every activity, fragment, dialog and service through per-class
 * subcomponents. Only the two Retrofit bindings and the database are wrapped in DoubleCheck, so
 * they are the only objects this component holds one instance of; every other binding is built
 * again on each request.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the builder's Application in an InstanceFactory, so every get returns that same object.
   * Most view-model factories take it as their first argument, and the database and preference
   * providers are built over it.
   */
  private Provider<Application> applicationProvider;

  /**
   * This provider is unscoped, so each get runs the module method again. Its only readers in this
   * class are the two memoized Retrofit providers set up in initialize.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * The main Retrofit, made memoized by DoubleCheck in initialize. Every API provider and helper
   * in this class reads from it, except the FCM Android and iOS providers in the TrackMe
   * subcomponent. So all of those APIs are created from the one Retrofit object.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Built over the main Retrofit. It is read by the login, OTP, register and settings view-model
   * factories, and each get makes a new API object through the module.
   */
  private Provider<SendOTPAPI> providesSendOTPAPIProvider;

  /**
   * Read only by the login and register view-model factories, each of which gets a fresh API
   * object per view model it builds.
   */
  private Provider<CheckUserRegisteredAPI> providesCheckUserRegisteredAPIProvider;

  /**
   * Holds the memoized database. Every DAO in this class reaches the database through this field,
   * whether it comes from a provider field or from a helper method. So all DAOs sit over one
   * database object for the life of this component.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Read by the contacts, home and contact-select view-model factories; each get asks the module
   * for the DAO again over the single database.
   */
  private Provider<MedicalemergencyDao> provideMedicalEmergencyDaoProvider;

  /**
   * Read by the same three view-model factories as the medical-emergency DAO provider, and
   * likewise over the single memoized database.
   */
  private Provider<OtherEmergencyDao> provideOtherEmergencyDaoProvider;

  /**
   * Unscoped provider over the Application. The profile, home and settings view-model factories
   * read it, while injected fields use the separate getSharedPreferences helper instead.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Each get pulls preferences from providesSharedPreferencesProvider first and then asks the
   * module for an editor. It is read by the profile, home, main-activity and settings view-model
   * factories.
   */
  private Provider<SharedPreferences.Editor> providesSharedPreferencesEditorProvider;

  /**
   * Read only by the profile view-model factory. The foreground service gets the same API type
   * through getUpdateMSTUsersAPI, which bypasses this provider.
   */
  private Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider;

  /**
   * Read only by the home view-model factory. The module method receives no Application, unlike
   * most providers here.
   */
  private Provider<SmsManager> providesSMSManagerProvider;

  /**
   * Read only by the home view-model factory. The home fragment and the foreground service get
   * their client from getFusedLocationProviderClient instead.
   */
  private Provider<FusedLocationProviderClient> providesFusedLocationProviderClientProvider;

  /**
   * Read only by the main-activity view-model factory.
   */
  private Provider<ForceUpdateAPI> providesForceUpdateAPIProvider;

  /**
   * Shared by two view-model factories, main-activity and TrackMe; each view model gets its own
   * API object from a separate module call over the main Retrofit.
   */
  private Provider<GetTrackingSessionsAPI> providesTrackingSessionsAPIProvider;

  /**
   * A second Retrofit, memoized separately from the first, so the two are distinct objects even
   * though both start from the same OkHttpClient provider. Only the FCM Android and iOS API
   * providers in the TrackMe subcomponent read it.
   */
  private Provider<Retrofit> providesRetrofitForFCMProvider;

  /**
   * Read only by the TrackMe view-model factory; every injected FollowerDao field is filled
   * through getFollowerDao instead.
   */
  private Provider<FollowerDao> providesFollowerDaoProvider;

  /**
   * Read only by the TrackMe view-model factory; injected FollowingDao fields use getFollowingDao
   * instead.
   */
  private Provider<FollowingDao> providesFollowingDaoProvider;

  /**
   * These thirteen factory-provider fields are the values of the root dispatch map. Each is an
   * anonymous Provider whose get returns a brand-new factory object, so nothing is shared between
   * two injections of the same class.
   */
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ContactSelectActivitySubcomponent.Factory> contactSelectActivitySubcomponentFactoryProvider;

  private Provider<AddLovedOnesActivitySubcomponent.Factory> addLovedOnesActivitySubcomponentFactoryProvider;

  private Provider<TrackMeActivitySubcomponent.Factory> trackMeActivitySubcomponentFactoryProvider;

  private Provider<ShareLocationDialogFragmentSubcomponent.Factory> shareLocationDialogFragmentSubcomponentFactoryProvider;

  private Provider<ShareLocationNotifyDialogFragmentSubcomponent.Factory> shareLocationNotifyDialogFragmentSubcomponentFactoryProvider;

  private Provider<SkipDialogFragmentSubcomponent.Factory> skipDialogFragmentSubcomponentFactoryProvider;

  private Provider<ResetPasswordDialogFragmentSubcomponent.Factory> resetPasswordDialogFragmentSubcomponentFactoryProvider;

  private Provider<LocationUpdateForegroundServiceSubcomponent.Factory> locationUpdateForegroundServiceSubcomponentFactoryProvider;

  private Provider<FCMServiceSubcomponent.Factory> fCMServiceSubcomponentFactoryProvider;

  private Provider<MyApplicationSubcomponent.Factory> myApplicationSubcomponentFactoryProvider;

  /**
   * The module instance created in Builder.build. The helper getters pass it to static module
   * methods on every call, so all helpers and provider fields use this one module object.
   */
  private final AppModule appModule;

  /**
   * Both fields are assigned before initialize runs. Initialize itself reads only its parameters,
   * but the helper getters it indirectly enables depend on these fields once injection starts.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * The raw Application from the builder. It is handed straight to module methods in the helpers
   * and to FCMService. It is declared below the constructor, but as a final field it is still
   * assigned there.
   */
  private final Application application;

  /**
   * Entry point: set the application on the returned builder, then call build. The builder is the
   * only way to construct this class.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh map on each call, from thirteen classes to their factory providers; the
   * capacity of 13 matches the thirteen puts. The raw Provider casts let each specific factory
   * type sit under the map's shared AndroidInjector.Factory value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(ContactSelectActivity.class, (Provider) contactSelectActivitySubcomponentFactoryProvider)
        .put(AddLovedOnesActivity.class, (Provider) addLovedOnesActivitySubcomponentFactoryProvider)
        .put(TrackMeActivity.class, (Provider) trackMeActivitySubcomponentFactoryProvider)
        .put(ShareLocationDialogFragment.class, (Provider) shareLocationDialogFragmentSubcomponentFactoryProvider)
        .put(ShareLocationNotifyDialogFragment.class, (Provider) shareLocationNotifyDialogFragmentSubcomponentFactoryProvider)
        .put(SkipDialogFragment.class, (Provider) skipDialogFragmentSubcomponentFactoryProvider)
        .put(ResetPasswordDialogFragment.class, (Provider) resetPasswordDialogFragmentSubcomponentFactoryProvider)
        .put(LocationUpdateForegroundService.class, (Provider) locationUpdateForegroundServiceSubcomponentFactoryProvider)
        .put(FCMService.class, (Provider) fCMServiceSubcomponentFactoryProvider)
        .put(MyApplication.class, (Provider) myApplicationSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call, over the class-keyed map and an empty
   * string-keyed map. In dagger-android, an instance whose class has no entry in these maps cannot
   * be injected through it, and the injector throws instead.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Goes straight to the module with the Application each time. It does not go through
   * providesSharedPreferencesProvider, so it shares nothing with the view-model providers beyond
   * what the module itself returns.
   */
  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(appModule, application);
  }

  /**
   * Builds the editor from its own getSharedPreferences call. An inject method that calls both
   * getSharedPreferences and getEditor therefore asks the module for preferences twice.
   */
  private SharedPreferences.Editor getEditor() {
    return AppModule_ProvidesSharedPreferencesEditorFactory.providesSharedPreferencesEditor(appModule, getSharedPreferences());
  }

  /**
   * Every call runs the module method again, so each of OTPFragment, MainActivity and
   * TrackMeActivity receives its handler from a separate call.
   */
  private LocationHandler getLocationHandler() {
    return AppModule_ProvidesLocationHandlerFactory.providesLocationHandler(appModule, application);
  }

  /**
   * Used only when injecting MainActivity; each call asks the module again with the stored
   * Application.
   */
  private LocationManager getLocationManager() {
    return AppModule_ProvidesLocationManagerFactory.providesLocationManager(appModule, application);
  }

  /**
   * The single place where helpers touch the database. Going through the DoubleCheck provider
   * means the first call builds the database and every later call returns that same object.
   */
  private AppDatabase getAppDatabase() {
    return provideAppDatabaseProvider.get();
  }

  /**
   * Asks the module for a DAO on each call. Because the database comes from getAppDatabase, the
   * follower DAOs injected into different classes all sit over one database.
   */
  private FollowerDao getFollowerDao() {
    return AppModule_ProvidesFollowerDaoFactory.providesFollowerDao(appModule, getAppDatabase());
  }

  /**
   * Same pattern as getFollowerDao, over the same memoized database. It is injected into
   * MainActivity, ProfileFragment and TrackMeActivity.
   */
  private FollowingDao getFollowingDao() {
    return AppModule_ProvidesFollowingDaoFactory.providesFollowingDao(appModule, getAppDatabase());
  }

  /**
   * Injected only into HomeFragment; the home and contacts view models reach the same DAO type
   * through provideMedicalEmergencyDaoProvider instead.
   */
  private MedicalemergencyDao getMedicalemergencyDao() {
    return AppModule_ProvideMedicalEmergencyDaoFactory.provideMedicalEmergencyDao(appModule, getAppDatabase());
  }

  private OtherEmergencyDao getOtherEmergencyDao() {
    return AppModule_ProvideOtherEmergencyDaoFactory.provideOtherEmergencyDao(appModule, getAppDatabase());
  }

  /**
   * Injected into HomeFragment and the foreground service, each getting the client from its own
   * module call with the stored Application.
   */
  private FusedLocationProviderClient getFusedLocationProviderClient() {
    return AppModule_ProvidesFusedLocationProviderClientFactory.providesFusedLocationProviderClient(appModule, application);
  }

  /**
   * Over the memoized database; injected into ProfileFragment and TrackMeActivity only.
   */
  private MasterDao getMasterDao() {
    return AppModule_ProvidesMasterDaoFactory.providesMasterDao(appModule, getAppDatabase());
  }

  /**
   * Over the memoized database; injected into TrackMeActivity and FCMService only.
   */
  private NotificationDao getNotificationDao() {
    return AppModule_ProvidesNotificationDaoFactory.providesNotificationDao(appModule, getAppDatabase());
  }

  /**
   * Injected only into TrackMeActivity, from a module call with the stored Application.
   */
  private NotificationManager getNotificationManager() {
    return AppModule_ProvidesNotificationManagerFactory.providesNotificationManager(appModule, application);
  }

  /**
   * Passes the memoized Retrofit object itself rather than the provider, and takes no module
   * instance. The service therefore uses the same Retrofit as every other main-API consumer.
   */
  private UpdateMSTUsersAPI getUpdateMSTUsersAPI() {
    return AppModule_UpdateMSTUsersAPIFactory.updateMSTUsersAPI(providesRetrofitProvider.get());
  }

  /**
   * Sets every root provider field exactly once. The thirteen anonymous providers come first; they
   * capture only this, so their position does not matter. Each factory-based provider after them
   * reads other provider fields at the moment create runs, so it must follow the fields it reads.
   * For example, if the SendOTP line moved above the Retrofit line, it would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // A new factory is made on each get. Because the factory is an inner class, its subcomponents
    // read the outer provider fields only when they are created, long after this method has
    // finished.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.authActivitySubcomponentFactoryProvider = new Provider<AuthActivitySubcomponent.Factory>() {
      @Override
      public AuthActivitySubcomponent.Factory get() {
        return new AuthActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.contactSelectActivitySubcomponentFactoryProvider = new Provider<ContactSelectActivitySubcomponent.Factory>() {
      @Override
      public ContactSelectActivitySubcomponent.Factory get() {
        return new ContactSelectActivitySubcomponentFactory();
      }
    };
    this.addLovedOnesActivitySubcomponentFactoryProvider = new Provider<AddLovedOnesActivitySubcomponent.Factory>() {
      @Override
      public AddLovedOnesActivitySubcomponent.Factory get() {
        return new AddLovedOnesActivitySubcomponentFactory();
      }
    };
    this.trackMeActivitySubcomponentFactoryProvider = new Provider<TrackMeActivitySubcomponent.Factory>() {
      @Override
      public TrackMeActivitySubcomponent.Factory get() {
        return new TrackMeActivitySubcomponentFactory();
      }
    };
    this.shareLocationDialogFragmentSubcomponentFactoryProvider = new Provider<ShareLocationDialogFragmentSubcomponent.Factory>() {
      @Override
      public ShareLocationDialogFragmentSubcomponent.Factory get() {
        return new ShareLocationDialogFragmentSubcomponentFactory();
      }
    };
    this.shareLocationNotifyDialogFragmentSubcomponentFactoryProvider = new Provider<ShareLocationNotifyDialogFragmentSubcomponent.Factory>() {
      @Override
      public ShareLocationNotifyDialogFragmentSubcomponent.Factory get() {
        return new ShareLocationNotifyDialogFragmentSubcomponentFactory();
      }
    };
    this.skipDialogFragmentSubcomponentFactoryProvider = new Provider<SkipDialogFragmentSubcomponent.Factory>() {
      @Override
      public SkipDialogFragmentSubcomponent.Factory get() {
        return new SkipDialogFragmentSubcomponentFactory();
      }
    };
    this.resetPasswordDialogFragmentSubcomponentFactoryProvider = new Provider<ResetPasswordDialogFragmentSubcomponent.Factory>() {
      @Override
      public ResetPasswordDialogFragmentSubcomponent.Factory get() {
        return new ResetPasswordDialogFragmentSubcomponentFactory();
      }
    };
    this.locationUpdateForegroundServiceSubcomponentFactoryProvider = new Provider<LocationUpdateForegroundServiceSubcomponent.Factory>() {
      @Override
      public LocationUpdateForegroundServiceSubcomponent.Factory get() {
        return new LocationUpdateForegroundServiceSubcomponentFactory();
      }
    };
    this.fCMServiceSubcomponentFactoryProvider = new Provider<FCMServiceSubcomponent.Factory>() {
      @Override
      public FCMServiceSubcomponent.Factory get() {
        return new FCMServiceSubcomponentFactory();
      }
    };
    this.myApplicationSubcomponentFactoryProvider = new Provider<MyApplicationSubcomponent.Factory>() {
      @Override
      public MyApplicationSubcomponent.Factory get() {
        return new MyApplicationSubcomponentFactory();
      }
    };
    // Wraps the already-checked Application. This must come before the database, preferences and
    // fused-location providers, which all take applicationProvider as an argument.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.providesOkHttpClientProvider = AppModule_ProvidesOkHttpClientFactory.create(appModuleParam);
    // DoubleCheck memoizes the Retrofit factory. The first get builds Retrofit with a client from
    // providesOkHttpClientProvider, and every later get, from any thread, returns that object.
    this.providesRetrofitProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitFactory.create(appModuleParam, providesOkHttpClientProvider));
    // Reads providesRetrofitProvider as just assigned, so it gets the memoized wrapper rather than
    // the raw factory; all main-API providers below depend on this ordering too.
    this.providesSendOTPAPIProvider = AppModule_ProvidesSendOTPAPIFactory.create(appModuleParam, providesRetrofitProvider);
    this.providesCheckUserRegisteredAPIProvider = AppModule_ProvidesCheckUserRegisteredAPIFactory.create(appModuleParam, providesRetrofitProvider);
    // The database is memoized like Retrofit and built over applicationProvider, which is why
    // applicationProvider is assigned first.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam, applicationProvider));
    this.provideMedicalEmergencyDaoProvider = AppModule_ProvideMedicalEmergencyDaoFactory.create(appModuleParam, provideAppDatabaseProvider);
    this.provideOtherEmergencyDaoProvider = AppModule_ProvideOtherEmergencyDaoFactory.create(appModuleParam, provideAppDatabaseProvider);
    this.providesSharedPreferencesProvider = AppModule_ProvidesSharedPreferencesFactory.create(appModuleParam, applicationProvider);
    // Takes the preferences provider as its input, so it has to come after
    // providesSharedPreferencesProvider.
    this.providesSharedPreferencesEditorProvider = AppModule_ProvidesSharedPreferencesEditorFactory.create(appModuleParam, providesSharedPreferencesProvider);
    // Unlike most AppModule factories here, this one is created without the module instance and
    // takes only the Retrofit provider.
    this.updateMSTUsersAPIProvider = AppModule_UpdateMSTUsersAPIFactory.create(providesRetrofitProvider);
    this.providesSMSManagerProvider = AppModule_ProvidesSMSManagerFactory.create(appModuleParam);
    this.providesFusedLocationProviderClientProvider = AppModule_ProvidesFusedLocationProviderClientFactory.create(appModuleParam, applicationProvider);
    this.providesForceUpdateAPIProvider = AppModule_ProvidesForceUpdateAPIFactory.create(appModuleParam, providesRetrofitProvider);
    this.providesTrackingSessionsAPIProvider = AppModule_ProvidesTrackingSessionsAPIFactory.create(providesRetrofitProvider);
    // Memoized separately from the main Retrofit. Both wrap module methods that read the same
    // unscoped client provider, so each Retrofit is built from its own client request.
    this.providesRetrofitForFCMProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitForFCMFactory.create(appModuleParam, providesOkHttpClientProvider));
    this.providesFollowerDaoProvider = AppModule_ProvidesFollowerDaoFactory.create(appModuleParam, provideAppDatabaseProvider);
    this.providesFollowingDaoProvider = AppModule_ProvidesFollowingDaoFactory.create(appModuleParam, provideAppDatabaseProvider);
  }

  /**
   * Top-level entry for the application object; it sets the same two fields as
   * MyApplicationSubcomponentImpl does when MyApplication is injected through the dispatch map.
   */
  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  private MyApplication injectMyApplication(MyApplication instance) {
    // Stores the root thirteen-entry dispatching injector in the application; dagger-android uses
    // this injector to reach the activity, dialog and service subcomponents.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    MyApplication_MembersInjector.injectEditor(instance, getEditor());
    return instance;
  }

  /**
   * Every factory in this class follows this shape: checkNotNull throws NullPointerException for a
   * null instance, so no subcomponent is ever created for null, and injection happens only when
   * inject is called.
   */
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Has no providers of its own; its inject method reads only the root helpers, so its constructor
   * builds nothing.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {

    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Splash has no dispatch method of its own, so this call resolves to the root thirteen-entry
      // injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectEditor(instance, getEditor());
      SplashActivity_MembersInjector.injectPreferences(instance, getSharedPreferences());
      return instance;
    }
  }

  /**
   * Creates a new AuthModule for each AuthActivity subcomponent, so the register API providers
   * built in this subcomponent are tied to that module instance.
   */
  private final class AuthActivitySubcomponentFactory implements AuthActivitySubcomponent.Factory {
    @Override
    public AuthActivitySubcomponent create(AuthActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new AuthActivitySubcomponentImpl(new AuthModule(), seedInstance);
    }
  }

  /**
   * Adds the two register API providers and the three auth-fragment factory providers. The
   * fragment subcomponents nested inside read these fields through the enclosing instance.
   */
  private final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    private Provider<RegisterAPI> providesRegisterAPIProvider;

    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<OTPFragmentSubcomponent.Factory> oTPFragmentSubcomponentFactoryProvider;

    private Provider<RegisterNewUserAPI> providesRegisterNewUserAPIProvider;

    private AuthActivitySubcomponentImpl(AuthModule authModule, AuthActivity authActivity) {

      initialize(authModule, authActivity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Extends the root's thirteen entries with LoginFragment, RegisterFragment and OTPFragment,
      // giving sixteen, which matches the capacity. The root factory providers are read through
      // the enclosing component instance.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) contactSelectActivitySubcomponentFactoryProvider).put(AddLovedOnesActivity.class, (Provider) addLovedOnesActivitySubcomponentFactoryProvider).put(TrackMeActivity.class, (Provider) trackMeActivitySubcomponentFactoryProvider).put(ShareLocationDialogFragment.class, (Provider) shareLocationDialogFragmentSubcomponentFactoryProvider).put(ShareLocationNotifyDialogFragment.class, (Provider) shareLocationNotifyDialogFragmentSubcomponentFactoryProvider).put(SkipDialogFragment.class, (Provider) skipDialogFragmentSubcomponentFactoryProvider).put(ResetPasswordDialogFragment.class, (Provider) resetPasswordDialogFragmentSubcomponentFactoryProvider).put(LocationUpdateForegroundService.class, (Provider) locationUpdateForegroundServiceSubcomponentFactoryProvider).put(FCMService.class, (Provider) fCMServiceSubcomponentFactoryProvider).put(MyApplication.class, (Provider) myApplicationSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(OTPFragment.class, (Provider) oTPFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This method shadows the root one. Unqualified calls from the nested login, register and OTP
     * subcomponents resolve here, so those fragments get an injector that knows all sixteen
     * classes.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModule, final AuthActivity authActivity) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentSubcomponent.Factory get() {
          return new RegisterFragmentSubcomponentFactory();
        }
      };
      this.oTPFragmentSubcomponentFactoryProvider = new Provider<OTPFragmentSubcomponent.Factory>() {
        @Override
        public OTPFragmentSubcomponent.Factory get() {
          return new OTPFragmentSubcomponentFactory();
        }
      };
      // Both auth APIs use the main Retrofit through the per-activity AuthModule.
      this.providesRegisterAPIProvider = AuthModule_ProvidesRegisterAPIFactory.create(authModule, providesRetrofitProvider);
      this.providesRegisterNewUserAPIProvider = AuthModule_ProvidesRegisterNewUserAPIFactory.create(authModule, providesRetrofitProvider);
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      // Gives AuthActivity the sixteen-entry injector, which the activity needs so its login,
      // register and OTP fragments can be injected.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AuthActivity_MembersInjector.injectEditor(instance, getEditor());
      AuthActivity_MembersInjector.injectPreferences(instance, getSharedPreferences());
      return instance;
    }

    /**
     * Called through the sixteen-entry map when a LoginFragment is injected; the fragment
     * subcomponents below follow the same null check.
     */
    private final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
      @Override
      public LoginFragmentSubcomponent create(LoginFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new LoginFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RegisterFragmentSubcomponentFactory implements RegisterFragmentSubcomponent.Factory {
      @Override
      public RegisterFragmentSubcomponent create(RegisterFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new RegisterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class OTPFragmentSubcomponentFactory implements OTPFragmentSubcomponent.Factory {
      @Override
      public OTPFragmentSubcomponent create(OTPFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new OTPFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Builds three view-model providers per fragment subcomponent. The register and OTP
     * subcomponents build the identical set, so each auth fragment can obtain any of the three
     * view models.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      private Provider<LoginViewModel> loginViewModelProvider;

      private Provider<OTPViewModel> oTPViewModelProvider;

      private Provider<RegisterViewModel> registerViewModelProvider;

      private LoginFragmentSubcomponentImpl(LoginFragment loginFragment) {

        initialize(loginFragment);

      }

      /**
       * A fresh three-entry map per call, keyed by view-model class, with raw casts to the shared
       * Provider<ViewModel> value type.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(OTPViewModel.class, (Provider) oTPViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).build();
      }

      /**
       * Each injection gets a new ViewModelProvidersFactory over a new map, so two fragments never
       * share a factory object.
       */
      private ViewModelProvidersFactory getViewModelProvidersFactory() {
        return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragment loginFragment) {
        this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesCheckUserRegisteredAPIProvider);
        this.oTPViewModelProvider = OTPViewModel_Factory.create(applicationProvider, providesRegisterAPIProvider, providesSendOTPAPIProvider);
        this.registerViewModelProvider = RegisterViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesRegisterNewUserAPIProvider, providesCheckUserRegisteredAPIProvider);
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        // Resolves to the AuthActivity subcomponent's sixteen-entry injector rather than the root
        // one.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        LoginFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        LoginFragment_MembersInjector.injectEditor(instance, getEditor());
        return instance;
      }
    }

    private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
      private Provider<LoginViewModel> loginViewModelProvider;

      private Provider<OTPViewModel> oTPViewModelProvider;

      private Provider<RegisterViewModel> registerViewModelProvider;

      /**
       * Same construction as the login subcomponent: three view-model providers are built here,
       * and they are not shared with the login subcomponent.
       */
      private RegisterFragmentSubcomponentImpl(RegisterFragment registerFragment) {

        initialize(registerFragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(OTPViewModel.class, (Provider) oTPViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).build();
      }

      private ViewModelProvidersFactory getViewModelProvidersFactory() {
        return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegisterFragment registerFragment) {
        this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesCheckUserRegisteredAPIProvider);
        this.oTPViewModelProvider = OTPViewModel_Factory.create(applicationProvider, providesRegisterAPIProvider, providesSendOTPAPIProvider);
        this.registerViewModelProvider = RegisterViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesRegisterNewUserAPIProvider, providesCheckUserRegisteredAPIProvider);
      }

      @Override
      public void inject(RegisterFragment registerFragment) {
        injectRegisterFragment(registerFragment);
      }

      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        // Resolves to the sixteen-entry AuthActivity injector, like the login fragment.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        RegisterFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        RegisterFragment_MembersInjector.injectEditor(instance, getEditor());
        return instance;
      }
    }

    private final class OTPFragmentSubcomponentImpl implements OTPFragmentSubcomponent {
      private Provider<LoginViewModel> loginViewModelProvider;

      private Provider<OTPViewModel> oTPViewModelProvider;

      private Provider<RegisterViewModel> registerViewModelProvider;

      /**
       * Same three view-model providers again, rebuilt for this OTP fragment subcomponent.
       */
      private OTPFragmentSubcomponentImpl(OTPFragment oTPFragment) {

        initialize(oTPFragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(OTPViewModel.class, (Provider) oTPViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).build();
      }

      private ViewModelProvidersFactory getViewModelProvidersFactory() {
        return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final OTPFragment oTPFragment) {
        this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesCheckUserRegisteredAPIProvider);
        this.oTPViewModelProvider = OTPViewModel_Factory.create(applicationProvider, providesRegisterAPIProvider, providesSendOTPAPIProvider);
        this.registerViewModelProvider = RegisterViewModel_Factory.create(applicationProvider, providesSendOTPAPIProvider, providesRegisterNewUserAPIProvider, providesCheckUserRegisteredAPIProvider);
      }

      @Override
      public void inject(OTPFragment oTPFragment) {
        injectOTPFragment(oTPFragment);
      }

      /**
       * Fills more fields than the other auth fragments: preferences and editor from separate
       * helper calls, a location handler from its own module call, and a fresh view-model factory.
       */
      private OTPFragment injectOTPFragment(OTPFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        OTPFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
        OTPFragment_MembersInjector.injectEditor(instance, getEditor());
        OTPFragment_MembersInjector.injectLocationHandler(instance, getLocationHandler());
        OTPFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        return instance;
      }
    }
  }

  /**
   * Creates a new MainModule for each MainActivity subcomponent; only the GetUserDetailsAPI
   * provider is built from it.
   */
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new MainActivitySubcomponentImpl(new MainModule(), seedInstance);
    }
  }

  /**
   * Holds the five main view-model providers and the four fragment factory providers. The home,
   * contacts, profile and settings subcomponents nested below read these fields through the
   * enclosing instance.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<GetUserDetailsAPI> providesGetUserDetailsAPIProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

    private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainModule mainModule, MainActivity mainActivity) {

      initialize(mainModule, mainActivity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Extends the root's thirteen entries with HomeFragment, ContactsFragment, ProfileFragment
      // and SettingsFragment, giving seventeen, which matches the capacity.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) contactSelectActivitySubcomponentFactoryProvider).put(AddLovedOnesActivity.class, (Provider) addLovedOnesActivitySubcomponentFactoryProvider).put(TrackMeActivity.class, (Provider) trackMeActivitySubcomponentFactoryProvider).put(ShareLocationDialogFragment.class, (Provider) shareLocationDialogFragmentSubcomponentFactoryProvider).put(ShareLocationNotifyDialogFragment.class, (Provider) shareLocationNotifyDialogFragmentSubcomponentFactoryProvider).put(SkipDialogFragment.class, (Provider) skipDialogFragmentSubcomponentFactoryProvider).put(ResetPasswordDialogFragment.class, (Provider) resetPasswordDialogFragmentSubcomponentFactoryProvider).put(LocationUpdateForegroundService.class, (Provider) locationUpdateForegroundServiceSubcomponentFactoryProvider).put(FCMService.class, (Provider) fCMServiceSubcomponentFactoryProvider).put(MyApplication.class, (Provider) myApplicationSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the root method, so the four nested fragment subcomponents get the seventeen-entry
     * injector when they call it unqualified.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The nested fragment subcomponents have no view-model map of their own, so their
     * getViewModelProvidersFactory calls resolve here. The activity and all four fragments
     * therefore see the same five bindings.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5).put(ContactsViewModel.class, (Provider) contactsViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelProvidersFactory getViewModelProvidersFactory() {
      return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModule, final MainActivity mainActivity) {
      this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.contactsFragmentSubcomponentFactoryProvider = new Provider<ContactsFragmentSubcomponent.Factory>() {
        @Override
        public ContactsFragmentSubcomponent.Factory get() {
          return new ContactsFragmentSubcomponentFactory();
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Factory>() {
        @Override
        public ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      // The contacts view model takes the medical DAO provider before the other-emergency one;
      // HomeViewModel takes them the other way round, each following its own factory's parameter
      // order.
      this.contactsViewModelProvider = ContactsViewModel_Factory.create(applicationProvider, provideMedicalEmergencyDaoProvider, provideOtherEmergencyDaoProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(applicationProvider, providesSharedPreferencesProvider, providesSharedPreferencesEditorProvider, updateMSTUsersAPIProvider);
      // Seven inputs, all root providers: the Application, both emergency DAOs, preferences,
      // SmsManager, editor and the fused-location client.
      this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider, provideOtherEmergencyDaoProvider, provideMedicalEmergencyDaoProvider, providesSharedPreferencesProvider, providesSMSManagerProvider, providesSharedPreferencesEditorProvider, providesFusedLocationProviderClientProvider);
      // Built over the main Retrofit through this activity's MainModule.
      this.providesGetUserDetailsAPIProvider = MainModule_ProvidesGetUserDetailsAPIFactory.create(mainModule, providesRetrofitProvider);
      // Takes four providers and no Application: the force-update API, the user-details API from
      // this subcomponent, the editor and the root tracking-sessions API.
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(providesForceUpdateAPIProvider, providesGetUserDetailsAPIProvider, providesSharedPreferencesEditorProvider, providesTrackingSessionsAPIProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(providesSharedPreferencesEditorProvider, providesSharedPreferencesProvider, providesSendOTPAPIProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Two things come from separate helper calls and are not shared: the preferences and the
     * editor. The follower and following DAOs are separate as well, over the one database.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's injector is the seventeen-entry one, so its four fragments can be injected
      // through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectLocationManager(instance, getLocationManager());
      MainActivity_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
      MainActivity_MembersInjector.injectPreferences(instance, getSharedPreferences());
      MainActivity_MembersInjector.injectEditor(instance, getEditor());
      MainActivity_MembersInjector.injectLocationHandler(instance, getLocationHandler());
      MainActivity_MembersInjector.injectFollowerDao(instance, getFollowerDao());
      MainActivity_MembersInjector.injectFollowingDao(instance, getFollowingDao());
      return instance;
    }

    /**
     * Reached through the seventeen-entry map; it and the three fragment factories below follow
     * the same null check as the root factories.
     */
    private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new HomeFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ContactsFragmentSubcomponentFactory implements ContactsFragmentSubcomponent.Factory {
      @Override
      public ContactsFragmentSubcomponent create(ContactsFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new ContactsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileFragmentSubcomponent create(ProfileFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new ProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment seedInstance) {
        Preconditions.checkNotNull(seedInstance);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Has no state of its own; inject reads the MainActivity subcomponent's injector and
     * view-model factory, plus the root helpers.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {

      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Resolves to the MainActivity subcomponent's seventeen-entry injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        HomeFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        // Both emergency DAOs come from helper calls over the memoized database, not from the
        // provider fields the view models use.
        HomeFragment_MembersInjector.injectMedicalemergencyDao(instance, getMedicalemergencyDao());
        HomeFragment_MembersInjector.injectOtherEmergencyDao(instance, getOtherEmergencyDao());
        HomeFragment_MembersInjector.injectFusedLocationProviderClient(instance, getFusedLocationProviderClient());
        HomeFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
        return instance;
      }
    }

    private final class ContactsFragmentSubcomponentImpl implements ContactsFragmentSubcomponent {
      private ContactsFragmentSubcomponentImpl(ContactsFragment contactsFragment) {

      }

      @Override
      public void inject(ContactsFragment contactsFragment) {
        injectContactsFragment(contactsFragment);
      }

      /**
       * Receives only the injector and a fresh view-model factory over the five main bindings.
       */
      private ContactsFragment injectContactsFragment(ContactsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ContactsFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragment profileFragment) {

      }

      @Override
      public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
      }

      /**
       * The profile fragment takes the most fields of the main fragments. Preferences and editor
       * come from separate helper calls, and the three DAOs all share the one memoized database.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ProfileFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        ProfileFragment_MembersInjector.injectEditor(instance, getEditor());
        ProfileFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
        ProfileFragment_MembersInjector.injectFollowingDao(instance, getFollowingDao());
        ProfileFragment_MembersInjector.injectFollowerDao(instance, getFollowerDao());
        ProfileFragment_MembersInjector.injectMasterDao(instance, getMasterDao());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragment) {

      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      /**
       * Gets the view-model factory, then the editor and preferences, each from its own helper
       * call.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
        SettingsFragment_MembersInjector.injectEditor(instance, getEditor());
        SettingsFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
        return instance;
      }
    }
  }

  private final class ContactSelectActivitySubcomponentFactory implements ContactSelectActivitySubcomponent.Factory {
    @Override
    public ContactSelectActivitySubcomponent create(ContactSelectActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ContactSelectActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds one view-model provider. With no nested subcomponents, this class defines no dispatch
   * method of its own.
   */
  private final class ContactSelectActivitySubcomponentImpl implements ContactSelectActivitySubcomponent {
    private Provider<ContactSelectViewModel> contactSelectViewModelProvider;

    private ContactSelectActivitySubcomponentImpl(ContactSelectActivity contactSelectActivity) {

      initialize(contactSelectActivity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // A singleton map, so the factory built over it knows exactly one view-model class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ContactSelectViewModel.class, (Provider) contactSelectViewModelProvider);
    }

    private ViewModelProvidersFactory getViewModelProvidersFactory() {
      return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactSelectActivity contactSelectActivity) {
      // The other-emergency DAO provider is passed before the medical one, matching this factory's
      // parameter order.
      this.contactSelectViewModelProvider = ContactSelectViewModel_Factory.create(applicationProvider, provideOtherEmergencyDaoProvider, provideMedicalEmergencyDaoProvider);
    }

    @Override
    public void inject(ContactSelectActivity contactSelectActivity) {
      injectContactSelectActivity(contactSelectActivity);
    }

    private ContactSelectActivity injectContactSelectActivity(ContactSelectActivity instance) {
      // With no local dispatch method, this resolves to the root thirteen-entry injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContactSelectActivity_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
      return instance;
    }
  }

  private final class AddLovedOnesActivitySubcomponentFactory implements AddLovedOnesActivitySubcomponent.Factory {
    @Override
    public AddLovedOnesActivitySubcomponent create(AddLovedOnesActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new AddLovedOnesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Takes nothing beyond the root injector and an editor from getEditor.
   */
  private final class AddLovedOnesActivitySubcomponentImpl implements AddLovedOnesActivitySubcomponent {
    private AddLovedOnesActivitySubcomponentImpl(AddLovedOnesActivity addLovedOnesActivity) {

    }

    @Override
    public void inject(AddLovedOnesActivity addLovedOnesActivity) {
      injectAddLovedOnesActivity(addLovedOnesActivity);
    }

    private AddLovedOnesActivity injectAddLovedOnesActivity(AddLovedOnesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AddLovedOnesActivity_MembersInjector.injectEditor(instance, getEditor());
      return instance;
    }
  }

  private final class TrackMeActivitySubcomponentFactory implements TrackMeActivitySubcomponent.Factory {
    @Override
    public TrackMeActivitySubcomponent create(TrackMeActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new TrackMeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds five API providers and the TrackMe view-model provider, all created once per
   * subcomponent in initialize.
   */
  private final class TrackMeActivitySubcomponentImpl implements TrackMeActivitySubcomponent {
    private Provider<GetLatLngByTrackerAPI> providesGetLatLngApiProvider;

    private Provider<CheckUserExistAPI> providesCheckUserExistsAPIProvider;

    private Provider<FCMAndroidAPI> providesFCMAndroidAPIProvider;

    private Provider<FCMiOSAPI> providesFCMiOSAPIProvider;

    private Provider<UpdateTrackingSessionsAPI> providesTrackingSessionUpdateAPIProvider;

    private Provider<TrackMeViewModel> trackMeViewModelProvider;

    private TrackMeActivitySubcomponentImpl(TrackMeActivity trackMeActivity) {

      initialize(trackMeActivity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // A one-entry map, so the factory handed to TrackMeActivity serves only TrackMeViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(TrackMeViewModel.class, (Provider) trackMeViewModelProvider);
    }

    private ViewModelProvidersFactory getViewModelProvidersFactory() {
      return new ViewModelProvidersFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackMeActivity trackMeActivity) {
      // The lat-lng, user-exists and session-update APIs use the main Retrofit; the two FCM APIs
      // below use the separate FCM Retrofit.
      this.providesGetLatLngApiProvider = TrackModule_ProvidesGetLatLngApiFactory.create(providesRetrofitProvider);
      this.providesCheckUserExistsAPIProvider = TrackModule_ProvidesCheckUserExistsAPIFactory.create(providesRetrofitProvider);
      this.providesFCMAndroidAPIProvider = TrackModule_ProvidesFCMAndroidAPIFactory.create(providesRetrofitForFCMProvider);
      this.providesFCMiOSAPIProvider = TrackModule_ProvidesFCMiOSAPIFactory.create(providesRetrofitForFCMProvider);
      this.providesTrackingSessionUpdateAPIProvider = TrackModule_ProvidesTrackingSessionUpdateAPIFactory.create(providesRetrofitProvider);
      // Nine positional inputs mix this subcomponent's five API providers with root fields: the
      // Application, the tracking-sessions API and both follower and following DAO providers. All
      // of them must be assigned before this line.
      this.trackMeViewModelProvider = TrackMeViewModel_Factory.create(applicationProvider, providesGetLatLngApiProvider, providesTrackingSessionsAPIProvider, providesCheckUserExistsAPIProvider, providesFCMAndroidAPIProvider, providesFCMiOSAPIProvider, providesTrackingSessionUpdateAPIProvider, providesFollowerDaoProvider, providesFollowingDaoProvider);
    }

    @Override
    public void inject(TrackMeActivity trackMeActivity) {
      injectTrackMeActivity(trackMeActivity);
    }

    private TrackMeActivity injectTrackMeActivity(TrackMeActivity instance) {
      // Fills nine fields. Preferences and editor come from separate helper calls, and the
      // notification, master, follower and following DAOs all share the memoized database.
      TrackMeActivity_MembersInjector.injectLocationHandler(instance, getLocationHandler());
      TrackMeActivity_MembersInjector.injectViewModelProvidersFactory(instance, getViewModelProvidersFactory());
      TrackMeActivity_MembersInjector.injectPreferences(instance, getSharedPreferences());
      TrackMeActivity_MembersInjector.injectEditor(instance, getEditor());
      TrackMeActivity_MembersInjector.injectNotificationDao(instance, getNotificationDao());
      TrackMeActivity_MembersInjector.injectNotificationManager(instance, getNotificationManager());
      TrackMeActivity_MembersInjector.injectMasterDao(instance, getMasterDao());
      TrackMeActivity_MembersInjector.injectFollowerDao(instance, getFollowerDao());
      TrackMeActivity_MembersInjector.injectFollowingDao(instance, getFollowingDao());
      return instance;
    }
  }

  /**
   * Reached through the root map; like every factory here, it rejects a null fragment.
   */
  private final class ShareLocationDialogFragmentSubcomponentFactory implements ShareLocationDialogFragmentSubcomponent.Factory {
    @Override
    public ShareLocationDialogFragmentSubcomponent create(ShareLocationDialogFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ShareLocationDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Has no providers of its own; the dialog gets only the root injector and preferences.
   */
  private final class ShareLocationDialogFragmentSubcomponentImpl implements ShareLocationDialogFragmentSubcomponent {
    private ShareLocationDialogFragmentSubcomponentImpl(ShareLocationDialogFragment shareLocationDialogFragment) {

    }

    @Override
    public void inject(ShareLocationDialogFragment shareLocationDialogFragment) {
      injectShareLocationDialogFragment(shareLocationDialogFragment);
    }

    private ShareLocationDialogFragment injectShareLocationDialogFragment(ShareLocationDialogFragment instance) {
      // Dialog fragments use DaggerDialogFragment_MembersInjector with the root thirteen-entry
      // injector.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ShareLocationDialogFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
      return instance;
    }
  }

  private final class ShareLocationNotifyDialogFragmentSubcomponentFactory implements ShareLocationNotifyDialogFragmentSubcomponent.Factory {
    @Override
    public ShareLocationNotifyDialogFragmentSubcomponent create(ShareLocationNotifyDialogFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ShareLocationNotifyDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ShareLocationNotifyDialogFragmentSubcomponentImpl implements ShareLocationNotifyDialogFragmentSubcomponent {
    private ShareLocationNotifyDialogFragmentSubcomponentImpl(ShareLocationNotifyDialogFragment shareLocationNotifyDialogFragment) {

    }

    @Override
    public void inject(ShareLocationNotifyDialogFragment shareLocationNotifyDialogFragment) {
      injectShareLocationNotifyDialogFragment(shareLocationNotifyDialogFragment);
    }

    private ShareLocationNotifyDialogFragment injectShareLocationNotifyDialogFragment(ShareLocationNotifyDialogFragment instance) {
      // Same shape as ShareLocationDialogFragment: the root injector, then preferences from
      // getSharedPreferences.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ShareLocationNotifyDialogFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
      return instance;
    }
  }

  private final class SkipDialogFragmentSubcomponentFactory implements SkipDialogFragmentSubcomponent.Factory {
    @Override
    public SkipDialogFragmentSubcomponent create(SkipDialogFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SkipDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SkipDialogFragmentSubcomponentImpl implements SkipDialogFragmentSubcomponent {
    private SkipDialogFragmentSubcomponentImpl(SkipDialogFragment skipDialogFragment) {

    }

    @Override
    public void inject(SkipDialogFragment skipDialogFragment) {
      injectSkipDialogFragment(skipDialogFragment);
    }

    private SkipDialogFragment injectSkipDialogFragment(SkipDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The skip dialog receives an editor, not preferences.
      SkipDialogFragment_MembersInjector.injectEditor(instance, getEditor());
      return instance;
    }
  }

  private final class ResetPasswordDialogFragmentSubcomponentFactory implements ResetPasswordDialogFragmentSubcomponent.Factory {
    @Override
    public ResetPasswordDialogFragmentSubcomponent create(ResetPasswordDialogFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new ResetPasswordDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ResetPasswordDialogFragmentSubcomponentImpl implements ResetPasswordDialogFragmentSubcomponent {
    private ResetPasswordDialogFragmentSubcomponentImpl(ResetPasswordDialogFragment resetPasswordDialogFragment) {

    }

    @Override
    public void inject(ResetPasswordDialogFragment resetPasswordDialogFragment) {
      injectResetPasswordDialogFragment(resetPasswordDialogFragment);
    }

    private ResetPasswordDialogFragment injectResetPasswordDialogFragment(ResetPasswordDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Preferences and editor come from separate helper calls, as elsewhere.
      ResetPasswordDialogFragment_MembersInjector.injectPreferences(instance, getSharedPreferences());
      ResetPasswordDialogFragment_MembersInjector.injectEditor(instance, getEditor());
      return instance;
    }
  }

  private final class LocationUpdateForegroundServiceSubcomponentFactory implements LocationUpdateForegroundServiceSubcomponent.Factory {
    @Override
    public LocationUpdateForegroundServiceSubcomponent create(LocationUpdateForegroundService seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new LocationUpdateForegroundServiceSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Has no providers; all four injected fields come from root helpers.
   */
  private final class LocationUpdateForegroundServiceSubcomponentImpl implements LocationUpdateForegroundServiceSubcomponent {
    private LocationUpdateForegroundServiceSubcomponentImpl(LocationUpdateForegroundService locationUpdateForegroundService) {

    }

    @Override
    public void inject(LocationUpdateForegroundService locationUpdateForegroundService) {
      injectLocationUpdateForegroundService(locationUpdateForegroundService);
    }

    private LocationUpdateForegroundService injectLocationUpdateForegroundService(LocationUpdateForegroundService instance) {
      LocationUpdateForegroundService_MembersInjector.injectPreferences(instance, getSharedPreferences());
      LocationUpdateForegroundService_MembersInjector.injectFusedLocationProviderClient(instance, getFusedLocationProviderClient());
      // The API is built directly over the memoized main Retrofit, bypassing
      // updateMSTUsersAPIProvider.
      LocationUpdateForegroundService_MembersInjector.injectUpdateMSTUsersAPI(instance, getUpdateMSTUsersAPI());
      LocationUpdateForegroundService_MembersInjector.injectFollowerDao(instance, getFollowerDao());
      return instance;
    }
  }

  private final class FCMServiceSubcomponentFactory implements FCMServiceSubcomponent.Factory {
    @Override
    public FCMServiceSubcomponent create(FCMService seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new FCMServiceSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Has no providers; fields come from helpers and the stored Application.
   */
  private final class FCMServiceSubcomponentImpl implements FCMServiceSubcomponent {
    private FCMServiceSubcomponentImpl(FCMService fCMService) {

    }

    @Override
    public void inject(FCMService fCMService) {
      injectFCMService(fCMService);
    }

    private FCMService injectFCMService(FCMService instance) {
      FCMService_MembersInjector.injectPreferences(instance, getSharedPreferences());
      FCMService_MembersInjector.injectEditor(instance, getEditor());
      // This is the exact Application object passed to the builder, not a wrapper or a copy.
      FCMService_MembersInjector.injectApplication(instance, application);
      FCMService_MembersInjector.injectNotificationDao(instance, getNotificationDao());
      return instance;
    }
  }

  private final class MyApplicationSubcomponentFactory implements MyApplicationSubcomponent.Factory {
    @Override
    public MyApplicationSubcomponent create(MyApplication seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new MyApplicationSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Mirrors the top-level injectMyApplication. It is used when MyApplication is injected through
   * the dispatch map rather than through AppComponent.inject.
   */
  private final class MyApplicationSubcomponentImpl implements MyApplicationSubcomponent {
    private MyApplicationSubcomponentImpl(MyApplication myApplication) {

    }

    @Override
    public void inject(MyApplication myApplication) {
      injectMyApplication(myApplication);
    }

    private MyApplication injectMyApplication(MyApplication instance) {
      // Uses the root injector, because this subcomponent defines no dispatch method of its own.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyApplication_MembersInjector.injectEditor(instance, getEditor());
      return instance;
    }
  }

  /**
   * Holds the Application until build; the application must be set before build succeeds.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException, so a null application fails here rather than at
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {

      // Throws IllegalStateException when application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);

      // Each build makes a new AppModule and component, so two builds give two separate memoized
      // Retrofit pairs and two separate database objects.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
