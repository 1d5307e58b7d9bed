package de.fenbetia.desktopclient.device.policy;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class IEMAbpmDevicePolicy$DI {

  public static final Type TYPE_AbstractDevicePolicyIEMBPV1AdapterAbpmExamSettings = new GenericType<AbstractDevicePolicy<IEMBPV1Adapter, AbpmExamSettings>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(IEMAbpmDevicePolicy.class, TYPE_AbstractDevicePolicyIEMBPV1AdapterAbpmExamSettings, AbstractDevicePolicy.class, IDevicePolicy.class)) {
    final var bean = new IEMAbpmDevicePolicy(builder.get(FlowDeviceManager.class, "!manager"));
    final var registered = builder.register(bean);
    builder.addPostConstruct(registered::init);
    }
  }
}
