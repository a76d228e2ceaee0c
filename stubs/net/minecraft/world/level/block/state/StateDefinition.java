// Stand-in for Minecraft's StateDefinition: every state of a block, one per combination of values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<BlockState> states;

    private StateDefinition(List<BlockState> states) { this.states = states; }

    @SuppressWarnings("unchecked")
    public S m_61090_() { return (S) states.get(0); }

    public List<BlockState> getPossibleStates() { return states; }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Takes any property with no checks, while Minecraft's builder throws on a duplicate name
         * or a property with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() {
            List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new LinkedHashMap<>());
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> values : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(values);
                        extended.put(property, value);
                        next.add(extended);
                    }
                }
                combinations = next;
            }
            List<BlockState> states = new ArrayList<>();
            StateDefinition<O, S> definition = new StateDefinition<>(states);
            for (Map<Property<?>, Comparable<?>> values : combinations) {
                states.add(new BlockState((net.minecraft.world.level.block.Block) owner, values, definition));
            }
            return definition;
        }
    }
}
