// Stand-in for the camera SDK's player (com.dalvafen.bussiness, not available): the pipe between a
// device's stream and the surface that draws it. The stand-in decodes and draws nothing.
package com.dalvafen.bussiness.player;

public class RenderPipe {
}
