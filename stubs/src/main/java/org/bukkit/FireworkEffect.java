// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = List.copyOf(colors);
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Color> getColors() {
        return colors;
    }

    /**
     * Equality here looks at colours alone; the library's effect also has a type, fade colours,
     * flicker and trail.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FireworkEffect && ((FireworkEffect) o).colors.equals(colors);
    }

    @Override
    public int hashCode() {
        return colors.hashCode();
    }

    @Override
    public String toString() {
        return "FireworkEffect" + colors;
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();

        Builder() {
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("A firework effect needs a colour");
            }
            return new FireworkEffect(colors);
        }
    }
}
