// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** A value made on first use (once), or nothing. */
public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private synchronized T resolve() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    /**
     * Here, presence runs the supplier and depends on its result, while Forge only checks that a
     * supplier exists.
     */
    public boolean isPresent() { return resolve() != null; }

    public T orElse(T other) { T v = resolve(); return v != null ? v : other; }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return Optional.ofNullable(resolve()).map(mapper); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
