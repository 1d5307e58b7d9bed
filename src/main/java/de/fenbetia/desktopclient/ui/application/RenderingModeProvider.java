/*
 * Supplies the browser rendering mode for injection as a singleton Provider, always
 * hardware-accelerated.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.engine.RenderingMode;

import jakarta.inject.Provider;
import jakarta.inject.Singleton;

@Singleton
public class RenderingModeProvider implements Provider<RenderingMode> {
    @Override
    public RenderingMode get() {
        return RenderingMode.HARDWARE_ACCELERATED;
    }
}
