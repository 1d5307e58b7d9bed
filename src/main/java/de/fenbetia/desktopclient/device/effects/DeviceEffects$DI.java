package de.fenbetia.desktopclient.device.effects;

import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class DeviceEffects$DI {

  public static void build(Builder builder) {
    if (!builder.contains(JobState.class)) {
      return;
    }
    if (builder.isBeanAbsent(DeviceEffects.class, EffectCreator.class)) {
      final var bean = new DeviceEffects(builder.get(Store.class,"!store"),builder.get(FlowDeviceManager.class,"!deviceManager"),builder.get(ApplicationController.class,"!applicationController"),builder.get(JobService.class,"!jobService"));
      final var bean$ = builder.register(bean);
      builder.addPostConstruct(bean$::setup);
    }
  }
}
