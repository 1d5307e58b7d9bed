package de.fenbetia.desktopclient.service;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated component for ConflictResolutionService.
 */
@Generated("io.avaje.inject.generator")
public final class ConflictResolutionService$DI {

  /**
   * Create and register the ConflictResolutionService bean if absent.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ConflictResolutionService.class)) {
      ConflictResolutionService bean = new ConflictResolutionService();
      builder.register(bean);
    }
  }

}
