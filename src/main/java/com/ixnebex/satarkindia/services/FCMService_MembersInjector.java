/*
 * Fills FCMService's four package-private @Inject fields from providers: shared preferences, their
 * editor, the application and the notification DAO. injectMembers calls each provider once and
 * assigns the results in a fixed order. The static inject methods set single fields. Because they
 * write fields directly, this class must stay in FCMService's package and the field names must
 * match.
 */
package com.ixnebex.satarkindia.services;

import android.app.Application;
import android.content.SharedPreferences;

import com.ixnebex.satarkindia.database.dao.NotificationDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  /**
   * Each provider is held, not its value, so every injectMembers call fetches values again.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public FCMService_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider, Provider<Application> applicationProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
    this.applicationProvider = applicationProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  /**
   * Factory taking the providers in the same order as the constructor: preferences, editor,
   * application, DAO.
   */
  public static MembersInjector<FCMService> create(Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider, Provider<Application> applicationProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new FCMService_MembersInjector(
        preferencesProvider, editorProvider, applicationProvider, notificationDaoProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
  }

  /**
   * Injects the given {@code preferences} value into the {@code instance}.
   */
  public static void injectPreferences(FCMService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Injects the given {@code editor} value into the {@code instance}.
   */
  public static void injectEditor(FCMService instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  /**
   * Injects the given {@code application} value into the {@code instance}.
   */
  public static void injectApplication(FCMService instance, Application application) {
    instance.application = application;
  }

  /**
   * Injects the given {@code notificationDao} value into the {@code instance}.
   */
  public static void injectNotificationDao(FCMService instance, NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }
}
