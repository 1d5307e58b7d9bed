/*
 * Supplies TimingProvider instances behind an interface that other implementations can provide.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.internal.flow.TimingProvider;

public interface ITimingProviderFactory
{
    TimingProvider create();
}
