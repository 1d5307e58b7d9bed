/*
 * Keeps named effects. Each supplier is recorded in the registry and called once to build its
 * observable, which is subscribed with every emission fed back into the store through onNext.
 * Errors are logged, dispatched as EffectExceptionAction and followed by resubscription.
 * Disposables are kept per name so removal can cancel the subscription. Removal leaves the
 * registry entry in place.
 */
package de.fenbetia.rx.effects;

import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EffectManager {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private final Store store;

    private final Map<String, Disposable> activeEffects = new HashMap<>();

    private final Map<String, Supplier<Observable<Action>>> effectRegistry = new HashMap<>();

    public EffectManager(Store store) {
        this.store = store;
    }

    public Map<String, Supplier<Observable<Action>>> getEffectRegistry() {
        return effectRegistry;
    }

    /**
     * Wraps the single pair in a map so both entry points share one code path.
     */
    public void addEffect(String key, Supplier<Observable<Action>> effect) {
        Map<String, Supplier<Observable<Action>>> effectsMap = new HashMap<>();
        effectsMap.put(key, effect);
        addEffects(effectsMap);
    }

    public void addEffects(Map<String, Supplier<Observable<Action>>> effects) {
        effects.forEach((key, effect) -> {

            // Adding an existing key again replaces both the registry entry and the stored
            // disposable. The earlier subscription is not disposed and keeps running.
            effectRegistry.put(key, effect);

            Observable<Action> effect$ = effect.get();

            logger.debug("Adding effect {} {}", key, effect$);

            if (effect$ != null) {
                // The predicate always returns true, so retry resubscribes to the same observable
                // after every error. Upstream errors therefore never reach store::onError.
                Disposable disposable = effect$.retry((throwable) -> {
                    logger.error("Error in effect ", throwable);
                    store.dispatch(new EffectExceptionAction(throwable));
                    return true;
                }).subscribe(store::onNext, store::onError, () -> logger.debug("Effect completed: %s".formatted(key)));

                activeEffects.put(key, disposable);
            } else {
                logger.warn("Effect '%s' in %s returns null.\nPlease consider returning an Observable.\n".formatted(key, effect.getClass().getSimpleName()));
            }
        });
    }

    public void removeEffect(String effectName) {
        // Set.of rejects null, so a null name throws NullPointerException.
        removeEffects(Set.of(effectName));
    }

    public void removeEffects(Set<String> effectNames) {
        for (String effectName : effectNames) {
            // Names with no active subscription are skipped silently.
            Disposable remove = this.activeEffects.remove(effectName);
            if (remove != null) {
                remove.dispose();
            }
        }
    }

    public Map<String, Disposable> getEffects() {
        return activeEffects;
    }
}
