package de.fenbetia.depositbox;

import java.io.IOException;
import java.util.Collection;
import java.util.Optional;

/**
 * This interface lists all commonly used methods provided by a repository.
 * We don't use locking explicitly in our interface.
 */
public interface CrudRepository<DataType, ID> {

	/**
	 * Both writes return the ID under which the object was stored.
	 */
	ID create(DataType data) throws DirtyWriteException, IOException;

	ID update(DataType data) throws DirtyWriteException, IOException;

	/**
	 * A missing object is reported as an empty Optional.
	 */
	Optional<DataType> read(ID objectID);

	void deleteAllData() throws IOException;

	boolean delete(ID objectID) throws IOException;

	Collection<DepositItem> getAllItems();
}
