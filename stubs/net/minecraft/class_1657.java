package net.minecraft;

// Stand-in for Minecraft's Player, on either side.
public class class_1657 extends class_1309 {
}
