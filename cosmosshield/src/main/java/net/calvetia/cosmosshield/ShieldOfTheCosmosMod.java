/*
 * Entry point of the mod: Forge calls the three lifecycle handlers in order, and each passes
 * control to the side-specific proxy. Pre-init also loads the config file and makes sure a
 * Rendering entry for the fixed size crosshair exists, defaulting to true, before saving. Init
 * registers the one packet type on the shared channel for both sides.
 */
package net.calvetia.cosmosshield;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = ShieldOfTheCosmosMod.MODID, name = ShieldOfTheCosmosMod.MODNAME, acceptedMinecraftVersions = "[1.12.2]")
public class ShieldOfTheCosmosMod {
	public static final String MODID = "cosmosshield";
	public static final String MODNAME = "Shield Of The Cosmos Mod";

	public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(ShieldOfTheCosmosMod.MODID);

	/**
	 * Forge fills this with ClientProxy on a client and CommonProxy on a dedicated server.
	 */
	@SidedProxy(serverSide = "net.calvetia.cosmosshield.CommonProxy", clientSide = "net.calvetia.cosmosshield.ClientProxy")
	public static CommonProxy proxy;

	@Mod.Instance(ShieldOfTheCosmosMod.MODID)
	public static ShieldOfTheCosmosMod instance;

	public static Configuration config;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event){
		proxy.preinit();
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		Property p = config.get("Rendering", "Fixed size crosshair", true);
		p.getBoolean(true);
		config.save();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event){
		proxy.init();

		// Both registrations use discriminator 0, one for each receiving side: the postfix
		// increment on the second passes the old value and leaves packetID at 1.
		NETWORK.registerMessage(PacketAction.Handler.class, PacketAction.class, packetID, Side.CLIENT);
		NETWORK.registerMessage(PacketAction.Handler.class, PacketAction.class, packetID++, Side.SERVER);

	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event){
		proxy.postInit();
	}

	int packetID;

}
