/*
 * Carries one string from server to client. On receipt, onReceive calls func_85030_a on
 * mc.field_71439_g directly, passing the string and two 1.0F arguments. Equality and hashing
 * depend on the name alone, and toString wraps the name in two strings decoded in the static
 * initializer.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;

@ElegantPacket
public final class PacketPlaySound implements ServerToClientPacket
{
	private final String name;
	
	// Text around the name in toString(), decoded once when the class loads
	private static final String[] TO_STRING_PARTS = {
			xorDecode("", ""),
			xorDecode("", "")
	};
	
	public PacketPlaySound(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public void onReceive(Minecraft mc)
	{
		// Unlike in PacketAddBeam, this call is not passed through Invoke.client.
		mc.field_71439_g.func_85030_a(name, 1.0F, 1.0F);
	}
	
	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (!(o instanceof PacketPlaySound)) return false;
		final PacketPlaySound other = (PacketPlaySound) o;
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		// Null names count as equal to each other; otherwise String.equals decides, so case
		// matters.
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		return true;
	}
	
	@Override
	public int hashCode()
	{
		final int PRIME = 59;
		int result = 1;
		final Object $name = this.getName();
		// For the name "a" the result is 59 + 97 = 156, and a null name gives 102.
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		return result;
	}
	
	@Override
	public String toString()
	{
		return TO_STRING_PARTS[0] + this.getName() + TO_STRING_PARTS[1];
	}
	
	// Base64-decodes the text, then XORs it with the key repeated
	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			// Each char of the Base64-decoded text is XORed with the key char at keyIndex % key
			// length, so the key repeats along the text.
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return decoded.toString();
	}
}
