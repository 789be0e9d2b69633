package storage;

// Stand-in for the transport runtime's event-store function type (package-private there).
public interface StoreFunction<T, U> {
    U apply(T input);
}
