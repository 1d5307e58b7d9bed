package de.fenbetia.desktopclient.update;

import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.util.FileSystemManager;
import de.fenbetia.desktopclient.util.HttpClientFacade;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
* Dependency injection provider for UpdateService.
*
* @generated
*/
@Generated("io.avaje.inject.generator")
public final class UpdateService$DI {

  /**
   * Build and register dependencies for UpdateService.
   *
   * @param builder The dependency injection builder
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(UpdateService.class)) {
      UpdateService bean = new UpdateService(
        builder.get(Install4JFacade.class, "!install4JFacade"),
        builder.get(ApplicationPropertiesProvider.class, "!applicationPropertiesProvider"),
        builder.get(HttpClientFacade.class, "!httpClient"),
        builder.get(FileSystemManager.class, "!fileSystemManager"),
        builder.get(Store.class, "!store")
      );
      final UpdateService $bean = builder.register(bean);
      builder.addPostConstruct($bean::initialize);
      builder.addPreDestroy($bean::stopUpdateSchedule);
    }
  }
}
