#!/usr/bin/env python3
"""Writes the placeholder art src/main/assets/art/*.png: one solid shape per image, coloured by role,
and the placeholder sounds src/main/res/raw/sound_0..3.wav: one short plain tone each.

Run from the project root: python3 tools/gen_art.py
data/sprites.txt maps each sprite type and sequence to these images and gives the size they are
stretched to (DrawView draws them without filtering, so edges stay sharp). Pieces are drawn 16 px
per board cell with a 1 px outline around the whole shape, so abutting pieces stay apart; every
other image is a single pixel of its colour.
"""
import math
import os
import struct
import wave
import zlib

CELL = 16

# Board cells (column, row) of each piece shape, as in StageEventHandler.spawnCellMarkers.
SHAPES = {
    "1x1": [(0, 0)],
    "1x2": [(0, 0), (0, 1)],
    "2x1": [(0, 0), (1, 0)],
    "l1": [(1, 0), (0, 1), (1, 1)],
    "l2": [(0, 0), (0, 1), (1, 1)],
    "l3": [(0, 0), (1, 0), (0, 1)],
    "l4": [(0, 0), (1, 0), (1, 1)],
    "sq": [(0, 0), (1, 0), (0, 1), (1, 1)],
}
# Pieces: (fill, outline).
PIECES = {"wood": ((0xE0, 0xA0, 0x50), (0x8A, 0x5A, 0x20)),
          "key": ((0xD8, 0x40, 0x2F), (0x6E, 0x1C, 0x12))}
SOLID = {
    "button": (0x2F, 0x6F, 0xD6),      # buttons
    "promo": (0xA8, 0x38, 0x8F),       # promotion banners
    "slate": (0x4A, 0x55, 0x60),       # board side panels
    "decor": (0x7A, 0x8A, 0x70),       # figures and intro decor
    "panel_a": (0x1E, 0x3A, 0x5C),     # level-select panel states 2, 4, 3
    "panel_b": (0x3B, 0x2A, 0x5C),
    "panel_c": (0x1E, 0x5C, 0x45),
    "counter": (0x2A, 0x9D, 0x8F),     # level counter, number states 6..35
    "counter_alt": (0xE0, 0x7A, 0x3F),  # level counter, states 5, 36..64
    "row": (0x30, 0x36, 0x3E),         # scores list rows
    "caption": (0x2B, 0x35, 0x45),     # loading caption
    "logo": (0xF2, 0xB6, 0x1F),
    "bar_track": (0x3C, 0x3C, 0x3C),   # progress bar: track, pieces, end caps 66 and 67
    "bar_fill": (0x4C, 0xAF, 0x50),
    "bar_cap": (0x2E, 0x7D, 0x32),
    "bar_end": (0x9E, 0x9E, 0x9E),
    "win": (0xF5, 0xD5, 0x47),         # win marker, two frames
    "win_flash": (0xFF, 0xFF, 0xFF),
    "picture": (0x8F, 0xB8, 0xDE),
    "bg1a": (0xE6, 0xE6, 0xE6),        # background tiles of TorusGrid levels 1, 2, 3
    "bg1b": (0xD0, 0xD0, 0xD0),
    "bg2a": (0xDC, 0xE6, 0xF2),
    "bg2b": (0xC8, 0xD6, 0xEA),
    "bg3a": (0x1C, 0x1C, 0x1C),
    "bg3b": (0x2A, 0x2A, 0x2A),
}

# Tone pitch in Hz of each sound index of GameResources.playSound: 0 win, 1 blocked, 2 button, 3 moved.
TONES = [880, 220, 660, 440]


def png(width, height, pixel):
    """RGBA PNG bytes; pixel(x, y) gives an (r, g, b, a) tuple."""
    raw = b"".join(b"\0" + b"".join(bytes(pixel(x, y)) for x in range(width)) for y in range(height))

    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def piece(cells, fill, line):
    columns = 1 + max(c for c, _ in cells)
    rows = 1 + max(r for _, r in cells)

    def inside(x, y):
        return 0 <= x < columns * CELL and 0 <= y < rows * CELL and (x // CELL, y // CELL) in cells

    def pixel(x, y):
        if not inside(x, y):
            return (0, 0, 0, 0)
        edge = not all(inside(x + dx, y + dy) for dx, dy in ((1, 0), (-1, 0), (0, 1), (0, -1)))
        return (line if edge else fill) + (255,)
    return png(columns * CELL, rows * CELL, pixel)


def main():
    out = os.path.join("src", "main", "assets", "art")
    os.makedirs(out, exist_ok=True)
    images = {name: png(1, 1, lambda x, y, c=colour: c + (255,)) for name, colour in SOLID.items()}
    for kind, (fill, line) in PIECES.items():
        for shape, cells in SHAPES.items():
            images[kind + "_" + shape] = piece(cells, fill, line)
    for name, data in images.items():
        with open(os.path.join(out, name + ".png"), "wb") as f:
            f.write(data)
    out = os.path.join("src", "main", "res", "raw")
    os.makedirs(out, exist_ok=True)
    for index, pitch in enumerate(TONES):
        with wave.open(os.path.join(out, "sound_%d.wav" % index), "wb") as f:
            f.setnchannels(1)
            f.setsampwidth(1)
            f.setframerate(8000)
            f.writeframes(bytes(128 + int(100 * math.sin(2 * math.pi * pitch * i / 8000)) for i in range(800)))


if __name__ == "__main__":
    main()
