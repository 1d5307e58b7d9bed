package de.fenbetia.depositbox;

/**
 * Inteface with event methods for objects change.
 *
 * @param <T> Concrete type of the objects handled in a DepositBox.
 */
public interface DepositEventObserver<T> {

    /**
     * Is called, when an object is removed from the depositbox.
     */
    void onRemoveObject(DepositItem p, T value);

    /**
     * Is called, when an object is updated.
     * This can happen inside the same vm, when the program itself updated an object, or
     * from other distributed depositboxes.
     */
    void onUpdateObject(DepositItem p, T value);

    /**
     * When an object is added to the depositbox.
     */
    void onAddObject(DepositItem p, T value);
}
