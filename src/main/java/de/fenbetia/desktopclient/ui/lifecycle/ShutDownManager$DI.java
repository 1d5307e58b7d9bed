package de.fenbetia.desktopclient.ui.lifecycle;

import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.ui.application.ApplicationController;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated from ShutDownManager.
 */
@Generated("io.avaje.inject.generator")
public final class ShutDownManager$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ShutDownManager.class)) {
      var bean = new ShutDownManager(
          builder.get(JobRepository.class, "!jobRepository"),
          builder.get(ClientConfigurationRepository.class, "!configurationRepository"),
          builder.get(ApplicationController.class, "!applicationController")
      );
      builder.register(bean);
    }
  }
}
