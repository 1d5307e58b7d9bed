/*
 * Checks that UtilEffects, set up on a Store with a DesktopUtil built from null, answers an
 * ApplicationOpenLinkAction whose link cannot be opened with one ApplicationOpenLinkFailureAction
 * carrying the same link.
 */
package de.fenbetia.desktopclient.util.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.fenbetia.desktopclient.actions.ApplicationOpenLinkAction;
import de.fenbetia.desktopclient.actions.ApplicationOpenLinkFailureAction;
import de.fenbetia.desktopclient.util.DesktopUtil;
import de.fenbetia.rx.store.Store;

import org.junit.jupiter.api.Test;

class UtilEffectsTest {

    @Test
    void aLinkThatCannotBeOpenedIsReported() {
        Store store = new Store();
        new UtilEffects(store, new DesktopUtil(null)).setup();

        // The observer subscribes before the dispatch, so a failure emitted at once is still seen.
        var failure = store.ofType(ApplicationOpenLinkFailureAction.class).test();
        store.dispatch(new ApplicationOpenLinkAction("not a link"));

        failure.awaitCount(1).assertValueCount(1);
        assertEquals("not a link", failure.values().getFirst().link);
    }
}
