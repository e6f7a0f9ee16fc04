package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping an object that may not be reusable.
 *
 * @param <T> The type of object wrapped by this resource.
 */
public class ObjectResource<T> implements Resource<T> {
    public final T value;

    /**
     * Constructor for the object to wrap.
     *
     * @param value The object to wrap.
     */
    public ObjectResource(@NonNull T value) {
        // A null value is rejected here, so value is never null.
        this.value = Preconditions.checkNotNull(value);
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Unchecked cast of the runtime class. A subclass of T reports its own class.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    /**
     * Each instance counts as one unit, whatever the object's real size.
     */
    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Objects are not reusable.
    }
}
