/*
 * Entities keyed by id in insertion order, registered with the store through State's constructor.
 * Lookups return Optional and log a warning for an empty id or a miss. Each modifier obtains a
 * result via clone and edits it. Since clone returns this, modifiers change this instance and
 * return it, so callers and the store's subject hold the same object.
 */
package de.fenbetia.rx.state;

import de.fenbetia.rx.store.Store;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityState<Entity extends IEntity> extends State {

    private static final Logger LOGGER = LoggerFactory.getLogger(EntityState.class);

    /**
     * LinkedHashMap keeps first-insertion order for getIds and getEntities. Upserting an existing
     * id keeps its original position.
     */
    protected final Map<String, Entity> entityMap = new LinkedHashMap<>();

    public EntityState(Store store) {
        super(store);
    }

    public Optional<Entity> find(IEntity entity) {
        return find(entity.getId());

    }

    public Optional<Entity> find(String id) {
        // isEmpty is true for null and "". A blank id such as " " still goes on to the map lookup.
        if (StringUtils.isEmpty(id)) {
            LOGGER.warn("id for job is empty. returning Optional.empty");
            return Optional.empty();
        }

        Entity entity = entityMap.get(id);
        if (entity != null) {
            return Optional.of(entity);
        }

        LOGGER.warn("No entity with id {} present in state {}.", id, this);
        return Optional.empty();
    }

    public Set<String> getIds() {
        // Returns live views of the map, not copies, so later modifications show through them.
        return this.entityMap.keySet();
    }

    public Collection<Entity> getEntities() {
        return entityMap.values();
    }

    public int count() {
        return entityMap.size();
    }

    public EntityState<Entity> upsertOne(Entity entity) {
        EntityState<Entity> result = this.clone();
        result.entityMap.put(entity.getId(), entity);
        return result;
    }

    public EntityState<Entity> upsertMany(Collection<Entity> entities) {
        EntityState<Entity> result = this.clone();
        // Each upsertOne writes into the same map. An entity with a repeated id overwrites the
        // earlier one.
        entities.forEach(result::upsertOne);
        return result;
    }

    public EntityState<Entity> updateOne(String id, Function<Entity, Entity> updateFn) {
        EntityState<Entity> result = this.clone();
        // updateFn receives null when id is absent, and its return value is stored under id, so an
        // update can also insert.
        result.entityMap.put(id, updateFn.apply(result.entityMap.get(id)));
        return result;
    }

    public EntityState<Entity> removeOne(String id) {
        EntityState<Entity> result = this.clone();
        result.entityMap.remove(id);
        return result;
    }

    public EntityState<Entity> removeOne(Entity entity) {
        EntityState<Entity> result = this.clone();
        result.entityMap.remove(entity.getId());
        return result;
    }

    public EntityState<Entity> removeAll() {
        EntityState<Entity> result = this.clone();
        result.entityMap.clear();
        return result;
    }


    @Override
    public EntityState<Entity> clone() {
        return this;
    }
}
