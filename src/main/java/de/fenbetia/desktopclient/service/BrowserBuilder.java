/*
 * Fluent wrapper around a JxBrowser EngineOptions.Builder that adds switches, a license key,
 * remote debugging and custom schemes, then creates the Engine. Each with- or add- method replaces
 * the held builder with the one returned and returns this. As a result, calls chain and build()
 * applies everything added before it.
 */
package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.engine.Engine;
import com.teamdev.jxbrowser.engine.EngineOptions;
import com.teamdev.jxbrowser.engine.InvalidLicenseException;
import com.teamdev.jxbrowser.net.Scheme;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import de.fenbetia.desktopclient.settings.ApplicationProperties;

public class BrowserBuilder {


    EngineOptions.Builder builder;
    ApplicationProperties applicationProperties;


    public BrowserBuilder(EngineOptions.Builder builder, ApplicationProperties applicationProperties) {
        this.builder = builder;
        this.applicationProperties = applicationProperties;
    }

    public BrowserBuilder withDefaultOptions() {
        // Disables the touch menu, translation and a set of autofill and notification features,
        // and sets the license key from the jxbrowser.license-key property.
        builder = builder.disableTouchMenu()
            .addSwitch("--disable-autofill-keyboard-accessory-view")
            .addSwitch("--disable-translate")
            .addSwitch("--disable-features=AutofillServerCommunication,AutofillCreditCardUpload,AutofillEnableHeuristicPredictions,AutofillEnableManualFallback,AutofillPreventOverfilling,SingleClickAutofill,AutofillTouchToFillCreditCard,AutofillTouchToFillCreditCardAndroid,FormAssistantChromeService,NativeNotifications")
                .licenseKey(applicationProperties.getProperty("jxbrowser.license-key"));

        return this;
    }

    public BrowserBuilder withRemoteDebugging() {
        // Always uses the fixed port 9223.
        builder = builder.remoteDebuggingPort(9223);
        return this;
    }

    public BrowserBuilder addScheme(Scheme scheme, InterceptUrlRequestCallback interceptor){
        builder = builder.addScheme(scheme, interceptor);
        return this;
    }

    /**
     * Declared to throw InvalidLicenseException, which surfaces here when the engine is created
     * with the configured key.
     */
    public Engine build() throws InvalidLicenseException {
        return Engine.newInstance(builder.build());
    }


}
