#!/usr/bin/env python3
"""Writes src/main/assets/data/levels.bin and data.bin, the tables LevelStore.loadAll reads.

Run from the project root: python3 tools/gen_data.py
Layout (ArrayDecoder): every array is a big-endian short length followed by its elements,
recursively; short tables hold shorts, int tables hold ints. Each table is preceded by its count.
"""
import os
import struct

U = 2880  # fixed point: one world unit

# ---- sprite types -------------------------------------------------------------------------

# Key piece of level n (room n + 4) is KEYS[n - 1]; TimerTask watches these 30 groups.
# The pieces of level n are the types from its key up to the next key.
KEYS = [18, 23, 27, 29, 32, 34, 36, 39, 42, 45, 47, 50, 54, 57, 61, 66, 69, 73, 79, 84,
        86, 90, 94, 98, 102, 107, 111, 114, 117, 121, 127]

# Cells (column, row) a piece covers from its top-left cell, by the pieceShape value of its shape
# (StageEventHandler.spawnCellMarkers), and the piece types that insert that value
# (StageLoader.addSprite). Pieces 18..126 not listed here are single cells (2880).
CELLS = {
    2880: [(0, 0)],
    5760: [(0, 0), (0, 1)],
    8640: [(0, 0), (1, 0)],
    11520: [(1, 0), (0, 1), (1, 1)],
    14400: [(0, 0), (0, 1), (1, 1)],
    17280: [(0, 0), (1, 0), (0, 1)],
    20160: [(0, 0), (1, 0), (1, 1)],
    23040: [(0, 0), (1, 0), (0, 1), (1, 1)],
}
SHAPE_TYPES = {
    5760: [25, 29, 32, 33, 36, 40, 68, 87, 98, 100, 120],
    8640: [26, 34, 35, 37, 38, 42, 43, 56, 66, 67, 79, 82, 89, 99, 101, 102, 106, 116, 117],
    11520: [30, 53, 74],
    14400: [18, 39, 52, 65, 93, 96],
    17280: [21, 23, 47, 51, 73, 114],
    20160: [48, 49, 50, 54, 90, 94, 115],
    23040: [20, 27],
}
FIGURES = [28, 31, 41, 44, 78, 83]  # 105-unit wide figures in the piece range, not pieces


def shape_of(t):
    """tilesetE value of piece type t, None for anything that is not a piece."""
    if t in FIGURES or not 18 <= t <= 126:
        return None
    for value, types in SHAPE_TYPES.items():
        if t in types:
            return value
    return 2880


def parents(t):
    """Group ids a sprite of type t belongs to besides its own type."""
    if shape_of(t):
        return [130]
    if t in (164, 165, 177):
        return [127]
    if t in (174, 176):
        return [128]
    if 179 <= t <= 184:
        return [129]
    if t in (190, 191):
        return [187]
    return []


# ---- level maps (StageLoader.decodeSpriteSet) ----------------------------------------------

def tag0(t):
    return [0, t, 0]


def tag2(t, x, y, z=1):
    return [2, t, x, y, z, 0, 1]


def tag3(t, x, y, z=1):
    return [3, t, x, y, z, 0, 2, 1]


# Rooms 0..4: loading, intro, main menu, scores list, level select.
SCENES = [
    [tag0(1), tag2(3, 284, 380)],
    [tag3(4, 122, 80), tag3(5, 0, 0), tag3(9, 100, 300), tag3(9, 577, 300),
     tag2(8, 395, 350), tag3(5, 0, 436), tag3(10, 250, 310), tag3(10, 463, 310)],
    [tag2(11, 300, 150), tag2(12, 250, 240), tag3(6, 20, 342), tag3(7, 410, 342)],
    [tag0(13), tag3(14, 20, 20)],
    [tag0(15)],
]

# Level rooms 5..34: (records, board). The board is 5 columns x 4 rows of 120-unit cells at
# x = 200 + 120 c, y = 120 r (ScheduleController.snapPieceToGrid); each character is the
# index (hex) of the record covering that cell, '.' is empty. Record 0 is the level controller
# (type 16, which also builds the walls); records missing from the board are side figures.
LEVELS = {
    5: (7, "61.44/55344/5..2./...22"),
    6: (11, "99117/8.1aa/.5534/266.4"),
    7: (8, "3...5/.2.11/...11/4.6.7"),  # drag 2 up, then the key left: wins at (200, 120)
    8: (7, "..226/.1244/51344/.33.."),  # drag 5 down, then the key left: wins at (200, 120)
    9: (14, "dd8cc/b9236/..237/41a5."),
    10: (13, "8..1b/7722a/44559/66.33"),
    11: (10, "336.1/98872/98572/...44"),
    12: (10, "66154/6638./.23.9/722.9"),
    13: (13, "..448/c551./c766a/27933"),
    14: (10, "66881/6655./49553/..277"),
    15: (6, "44.../.4.55/13322/..32."),
    16: (7, "..422/..442/.3315/.3655"),
    17: (11, "9.441/22673/.2678/.55a8"),
    18: (11, "25.47/.6677/.63.a/.819a"),
    19: (14, "99b88/1926./75.aa/7734."),
    20: (13, "67.88/1199./4.a35/22a35"),
    21: (11, "4.661/88673/98577/9a.2."),
    22: (12, "8.b.3/99752/11622/1.6a4"),
    23: (14, "177a9/82.a9/866bb/.433."),
    24: (15, "21.aa/cc66./75399/.54bb"),
    25: (13, "aa2bb/15599/.36c./.37c4"),
    26: (12, "85.7a/85579/.2216/.4236"),
    27: (11, "41665/4422./9a82./9a3.7"),
    28: (12, "4.9.2/4a962/b5533/.8871"),
    29: (13, "7399b/78466/581aa/..22."),
    30: (14, ".7764/5886./aa399/1.bb2"),
    31: (14, "3..55/8ddbb/8.1aa/992cc"),
    32: (12, "33226/.3259/44.ba/78..1"),
    33: (13, "22bb3/..465/.9965/88cc1"),
    34: (16, "97.88/3cc5./241dd/a.6bb"),
}


def level_map(room):
    count, board = LEVELS[room]
    level = room - 4
    key = KEYS[level - 1]
    own = range(key, KEYS[level])
    cells = {}
    for r, row in enumerate(board.split("/")):
        for c, ch in enumerate(row):
            if ch != ".":
                cells.setdefault(int(ch, 16), []).append((c, r))
    pieces = {}
    for i, cs in cells.items():
        c0, r0 = min(c for c, _ in cs), min(r for _, r in cs)
        rel = sorted((c - c0, r - r0) for c, r in cs)
        shape = [v for v, pattern in CELLS.items() if sorted(pattern) == rel][0]
        pieces[i] = (shape, c0, r0)
    # The key sits at the first multi-cell piece, or the first single cell for a 1x1 key.
    key_index = min(i for i, p in pieces.items() if (p[0] == 2880) == (shape_of(key) == 2880))
    assert pieces[key_index][0] == shape_of(key), room
    records, used, side = [tag0(16)], {}, 0
    for i in range(1, count):
        if i in pieces:
            shape, c, r = pieces[i]
            if i == key_index:
                t = key
            else:
                pool = [t for t in own if shape_of(t) == shape and t != key]
                pool = pool or [t for t in range(18, 127) if shape_of(t) == shape and t not in KEYS]
                t = pool[used.get(shape, 0) % len(pool)]
                used[shape] = used.get(shape, 0) + 1
            records.append(tag3(t, 200 + 120 * c, 120 * r))
        else:
            figure = ([t for t in own if t in FIGURES] or [28])[0]
            records.append([tag3(17, 0, 0, 0), tag3(figure, 0, 30), tag3(figure, 95, 30)][side])
            side += 1
    return records


MAPS = SCENES + [level_map(room) for room in range(5, 35)]

# ---- data.bin tables ------------------------------------------------------------------------

# Sprite type created from each tileData index (None: index never read).
TILE_TYPES = ([190, 191, 192, 185, 186, 161, 132, 160, 159, 178, 158, 156, 155, 157, 153, 152,
               154, 151, 150, 149, 148, 147, 146, 144] + list(range(143, 132, -1))
              + [131, 176, 174, 177, 181, 182, 184, 183, 179, 180, 162, 1]
              + list(range(3, 23)) + [None] + list(range(23, 127))
              + [193, 194, 195, 196, 168, 169, 170, 171, 163, 165, 164, 172, 166, 175, None, 167])
TILES = [[t] + parents(t) if t else [] for t in TILE_TYPES]

# groupFlags = objectData[53], one int per group id (SpriteWorld bits 1, 2, 4, 32).
BIT1 = [1, 10, 14, 127, 130, 131, 166, 175, 176, 179, 180, 187, 192]
BIT2 = [0, 4, 9, 13, 14, 16] + KEYS[:-1] + [127, 128, 129, 130, 131, 162, 165, 166, 167, 168,
                                            169, 170, 171, 172, 175, 176, 177, 183, 184, 187]
BIT4 = ([1, 8] + list(range(10, 127)) + [130, 131, 132, 162, 164, 167, 174, 176, 179, 180, 186,
                                         196])
BIT4 = [t for t in BIT4 if t not in (28, 31, 78, 83)]
BIT32 = KEYS[:-1] + [176]
TYPE_FLAGS = [sum(bit for bit, ids in ((1, BIT1), (2, BIT2), (4, BIT4), (32, BIT32)) if g in ids)
              for g in range(206)]

# Item types of the sprite renderers (LayoutRenderer.load): 0 rectangle, 4 text.
OBJECTS = [[]] * 54
OBJECTS[0:4] = [[0], [4, 4], [4], [0, 0, 0, 4, 4, 4]]
OBJECTS[52] = [0, 4, 0, 4]
OBJECTS[53] = TYPE_FLAGS

NONE = [5, -1, 6, -1]  # no fill, no stroke


def box(x, y, w, h):
    return [1, x * U, 2, y * U, 3, w * U, 4, h * U]


def rect(x, y, w, h, fill, line=None):
    """A rectangle item: field 6 colours its area, field 5 its outline (LayoutRenderer.drawPrimary)."""
    paint = [6, fill[0], 0, fill[1], 0, fill[2]]
    paint += [5, line[0], 0, line[1], 0, line[2]] if line else [5, -1]
    return box(x, y, w, h) + paint


def text(x, y, w, h):
    """A text item: centred (9), one line (10), text preset 0 (11), no shape behind it."""
    return box(x, y, w, h) + NONE + [9, 1, 10, 0, 11, 0]


WHITE, PANEL, BAND, DIM = (255, 255, 255), (30, 40, 90), (60, 80, 160), (20, 20, 30)

# Patches for each renderer (LayoutRenderer.loadPatches): row 0 = item indices, then one row each.
ZONES = [[]] * 23
ZONES[0] = [[0], NONE]                                    # 131 board markers: invisible
ZONES[1] = [[0, 1], text(0, 0, 170, 60), text(170, 0, 80, 60)]  # 176 score row
ZONES[2] = [[0], text(0, 0, 200, 60)]                     # 174 score value
ZONES[3] = [[0, 1, 2, 3, 4, 5], rect(0, 0, 600, 400, PANEL, WHITE), rect(40, 100, 520, 4, WHITE),
            rect(150, 220, 300, 70, BAND, WHITE), text(40, 110, 520, 50), text(40, 160, 520, 50),
            text(150, 230, 300, 50)]                      # 162 results: moves, time, score
ZONES[4] = [[0, 1], text(0, 0, 116, 33), text(116, 0, 116, 33)]  # 3 loading caption
ZONES[5] = [[0], rect(0, 0, 10, 11, (255, 200, 0))]       # 8 intro dot
ZONES[6] = [[0], text(0, 0, 200, 70)]                     # 11 menu button
ZONES[7] = [[0], text(0, 0, 300, 70)]                     # 12 menu button
ZONES[8] = [[0], text(0, 0, 200, 51)]                     # 14 back button
ZONES[9] = [[0], text(0, 0, 200, 50)]                     # 163 next button
ZONES[10] = [[0], text(0, 0, 200, 51)]                    # 164 level-select marker
ZONES[11] = [[0], NONE]                                   # 172 touch probe: invisible
ZONES[22] = [[0, 1, 2, 3], rect(0, 0, 800, 480, DIM), text(250, 30, 140, 70),
             rect(395, 62, 30, 6, WHITE), text(430, 30, 140, 70)]  # 167 pause popup

# ---- writing ------------------------------------------------------------------------------


def encode(value, depth, leaf):
    """One array: short length, then elements (arrays of depth - 1, or leaves at depth 1)."""
    out = struct.pack(">h", len(value))
    for v in value:
        out += struct.pack(">" + leaf, v) if depth == 1 else encode(v, depth - 1, leaf)
    return out


def table(rows, depth, leaf):
    return struct.pack(">h", len(rows)) + b"".join(encode(r, depth, leaf) for r in rows)


def main():
    maps = [[len(m)] + [v for record in m for v in record] for m in MAPS]
    out = os.path.join("src", "main", "assets", "data")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "levels.bin"), "wb") as f:
        f.write(table(maps, 1, "h"))
    with open(os.path.join(out, "data.bin"), "wb") as f:
        f.write(table(TILES, 1, "h") + table(OBJECTS, 1, "i") + table(ZONES, 2, "i")
                + table([], 3, "i") + table([], 2, "h") + table([], 3, "h"))


if __name__ == "__main__":
    main()
