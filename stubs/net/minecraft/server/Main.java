// Server start stand-in: runs input lines as console commands; a tab asks for suggestions.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        // Minecraft's Main starts a server; this only builds the class named in args[0], then runs
        // console lines.
        Class.forName(args[0]).getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack console = new CommandSourceStack(4, new MinecraftServer(), message -> System.out.println(message.getString()));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                if (line.endsWith("\t")) System.out.println(dispatcher.getCompletionSuggestions(line.replace("\t", ""), console).get());
                else dispatcher.execute(line, console);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
