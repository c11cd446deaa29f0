package com.valtevel.commandlist.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus for the client only, so the tick handler below never runs on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "commandlist", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MacroActionHandler {

    /**
     * One queued command and its countdown in client ticks; ticksRestantes drops by one at the end
     * of each tick.
     */
    private static class ComandoPendente {
        String comando;
        int ticksRestantes;

        public ComandoPendente(String comando, int delay) {
            this.comando = comando;
            this.ticksRestantes = delay;
        }
    }

    // Lista interna para guardar os comandos que ainda vão disparar
    private static final List<ComandoPendente> fila = new ArrayList<>();

    /**
     * The delay is counted in client ticks. Example: a delay of 20 fires on the 20th tick end
     * after queuing.
     */
    public static void agendarComando(String comando, int delayTicks) {
        // Se o delay for 0 (ou menor), manda executar agora na mesma
        if (delayTicks <= 0) {
            sendCommand(comando);
        } else {
            // Se tiver delay, coloca na fila para esperar a contagem
            fila.add(new ComandoPendente(comando, delayTicks));
        }
    }

    // O CORAÇÃO DO DELAY: roda a cada tick do cliente
    @SubscribeEvent
    public static void noTickDoCliente(TickEvent.ClientTickEvent event) {
        // Só roda no final do tick. Se a fila estiver vazia, não faz NADA
        if (event.phase != TickEvent.Phase.END || fila.isEmpty()) return;

        // Usamos um 'Iterator' para poder remover o comando da lista quando o tempo acabar
        Iterator<ComandoPendente> iterador = fila.iterator();
        while (iterador.hasNext()) {
            ComandoPendente pendente = iterador.next();

            // Tira 1 tick do destino
            pendente.ticksRestantes--;

            // Chegou a zero? MANDA!
            if (pendente.ticksRestantes <= 0) {
                sendCommand(pendente.comando);
                iterador.remove(); // Remove da lista pra não rodar mais
            }
        }
    }

    private static void sendCommand(String comando) {
        Minecraft mc = Minecraft.m_91087_();
        // If either is null, the command is dropped without any message and is not put back in the
        // queue.
        if (mc.f_91074_ != null && mc.m_91403_() != null) {
            // Envia o comando ao servidor
            mc.m_91403_().m_246623_(comando);
        }
    }
}
