// Stand-in for Forge 47: posted on the mod bus when the client sets up.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Has no enqueueWork, which Forge's setup event offers.
 */
public class FMLClientSetupEvent {}
