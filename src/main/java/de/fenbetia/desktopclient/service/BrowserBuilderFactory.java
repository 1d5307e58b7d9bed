/*
 * Singleton that hands out fresh BrowserBuilder instances, each wrapping a new
 * EngineOptions.Builder and the application properties current at call time.
 */
package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.engine.EngineOptions;
import com.teamdev.jxbrowser.engine.RenderingMode;

import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

@Singleton
public class BrowserBuilderFactory {

    /**
     * Resolved on every no-argument newBuilder call, not at injection, so each builder gets the
     * rendering mode the provider yields at that moment.
     */
    Provider<RenderingMode> renderingModeProvider;
    ApplicationPropertiesProvider applicationPropertiesProvider;

    @Inject
    public BrowserBuilderFactory(Provider<RenderingMode> renderingModeProvider,
                                 ApplicationPropertiesProvider applicationPropertiesProvider) {
        this.renderingModeProvider = renderingModeProvider;
        this.applicationPropertiesProvider = applicationPropertiesProvider;
    }

    public BrowserBuilder newBuilder(){
        return newBuilder(renderingModeProvider.get());
    }

    /**
     * Lets a caller choose the rendering mode for one engine instead of the injected one.
     */
    public BrowserBuilder newBuilder(RenderingMode renderingMode){
        return new BrowserBuilder(
                EngineOptions.newBuilder(renderingMode),
                applicationPropertiesProvider.get()
        );
    }
}
