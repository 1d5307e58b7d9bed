/*
 * Action carrying a throwable. EffectManager dispatches one each time an effect stream fails and
 * is resubscribed.
 */
package de.fenbetia.rx.effects;

import de.fenbetia.rx.models.Action;

public class EffectExceptionAction extends Action {
    private Throwable throwable;

    public EffectExceptionAction() {
    }

    public EffectExceptionAction(Throwable throwable) {
        this.throwable = throwable;
    }
}
