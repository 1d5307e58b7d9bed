/*
 * Checked exception that DepositBox.writeObject throws when the next version file or new object
 * directory already exists.
 */
package de.fenbetia.depositbox;

public class DirtyWriteException extends Exception {
    public DirtyWriteException(String message) {
        super(message);
    }
}
