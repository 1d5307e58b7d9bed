/*
 * Default ITimingProviderFactory that returns a new TimingProvider from each create call.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.internal.flow.TimingProvider;

public class TimingProviderFactory implements ITimingProviderFactory
{
    @Override
    public TimingProvider create()
    {
        return new TimingProvider();
    }
}
