// Stand-in for Minecraft's FriendlyByteBuf: writes and reads real bytes.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in = new byte[0];
    private int readIndex;

    private int readByte() {
        if (readIndex >= in.length) {
            in = out.toByteArray();
        }
        return in[readIndex++] & 0xFF;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) readByte();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** An item stack as its presence, item id and count. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Minecraft writes a boolean, a numeric item id, a count byte and the tag; this writes a
        // varint flag, the id as a string and a varint count, with no tag.
        m_130130_(stack.m_41619_() ? 0 : 1);
        if (!stack.m_41619_()) {
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.getItem()).toString());
            m_130130_(stack.m_41613_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (m_130242_() == 0) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_()));
        return new ItemStack(item, m_130242_());
    }
}
