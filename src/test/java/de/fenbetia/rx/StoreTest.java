/*
 * Tests the Store in three ways: a reducer's handlers are picked by the action's class or by an
 * interface it implements; an effect's output is dispatched back and reduced; and dispatching from
 * many threads at once loses no action. Both tests poll the state until the expected sum appears
 * or a deadline passes, rather than reading it right after dispatch.
 */
package de.fenbetia.rx;

import de.fenbetia.rx.annotations.BackendMixinAction;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StoreTest {

    @BackendMixinAction
    interface Countable extends de.fenbetia.rx.models.IAction {
    }

    @de.fenbetia.flow.processors.annotations.sdk.Action("[Test] Add")
    static class Add extends Action {
        int amount;

        Add(int amount) {
            this.amount = amount;
        }
    }

    @de.fenbetia.flow.processors.annotations.sdk.Action("[Test] Other")
    static class Other extends Action implements Countable {
    }

    static class CounterState extends State {
        int sum;
        int countables;

        CounterState(Store store) {
            super(store);
        }
    }

    static class CounterReducer extends ActionReducer<CounterState, Action> {
        CounterReducer(Store store, CounterState state) {
            super(store, state);
        }

        @Override
        protected void setup() {
            on(Add.class, (state, action) -> {
                state.sum += action.amount;
                return state;
            });
            // This handler is keyed by an interface: Other reaches it because it implements
            // Countable, and Add does not, so only Other is counted.
            on(Countable.class, (state, action) -> {
                state.countables++;
                return state;
            });
        }
    }

    /** Answers each Add of 1 with an Add of 10, following on the first. */
    static class EchoEffect extends EffectCreator {
        /**
         * Holds the topic of each echoed action. The first test expects this to equal the original
         * Add's topic, so followingOn carries the topic over.
         */
        final List<String> topics = new ArrayList<>();

        EchoEffect(Store store) {
            super(store);
        }

        @Override
        public void setup() {
            // Only an Add of 1 is echoed, so the Add of 10 it produces is not echoed again and the
            // chain stops after one step.
            createEffect("echo", () -> actions$
                    .filter(a -> a instanceof Add add && add.amount == 1)
                    .map(a -> {
                        Action next = new Add(10).followingOn(a);
                        topics.add(next.topic);
                        return next;
                    }));
        }
    }

    @Test
    void actionsReachTheirReducerByTypeAndEffectOutputIsDispatchedAgain() throws Exception {
        Store store = new Store();
        CounterState state = new CounterState(store);
        // The reducer is not kept in a variable; it works through the store passed to its
        // constructor.
        new CounterReducer(store, state);
        EchoEffect effect = new EchoEffect(store);
        // The effect's setup runs before the first dispatch, so its echo sees that Add.
        effect.setup();

        Add first = new Add(1);
        store.dispatch(first);
        store.dispatch(new Other());

        // Polls every 10 ms until sum is 11 (1 plus the echoed 10). If that takes over 5 s,
        // timeout throws and the test fails.
        Observable.interval(10, TimeUnit.MILLISECONDS)
                .filter(t -> store.getValue(CounterState.class).sum == 11)
                .timeout(5, TimeUnit.SECONDS)
                .blockingFirst();

        CounterState value = store.getValue(CounterState.class);
        assertEquals(11, value.sum);
        assertEquals(1, value.countables);
        assertEquals(List.of(first.topic), effect.topics);
    }

    @Test
    void actionsDispatchedFromManyThreadsAtOnceAllReachTheReducerAndTheEffect() throws Exception {
        Store store = new Store();
        new CounterReducer(store, new CounterState(store));
        new EchoEffect(store).setup();
        // 8 threads times 2000 Adds of 1 give 16000 actions. Each is echoed with an Add of 10, so
        // the expected sum is 11 × 16000 = 176000.
        int threads = 8;
        int each = 2000;
        ExecutorService pool = Executors.newFixedThreadPool(threads);
        // Released only after every task is submitted, so the threads start dispatching together
        // and overlap.
        CountDownLatch start = new CountDownLatch(1);
        for (int t = 0; t < threads; t++) {
            pool.submit(() -> {
                start.await();
                for (int i = 0; i < each; i++) {
                    store.dispatch(new Add(1));
                }
                // Returning a value makes the lambda a Callable, which may throw the
                // InterruptedException of await.
                return null;
            });
        }
        start.countDown();
        pool.shutdown();
        // shutdown only stops new tasks from being accepted; this waits up to 10 s for the
        // dispatching tasks to finish.
        pool.awaitTermination(10, TimeUnit.SECONDS);

        // each Add of 1 is reduced, and so is the Add of 10 the effect answers it with
        long deadline = System.currentTimeMillis() + 10_000;
        while (store.getValue(CounterState.class).sum != 11 * threads * each && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(11 * threads * each, store.getValue(CounterState.class).sum);
    }
}
