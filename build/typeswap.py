"""Swaps two resource type ids of the app package (0x7f) in a compiled resource table.

Debian's aapt always gives `attr` the first type id (0x7f01), while the code writes attrs as
0x7f04.... and anims as 0x7f01.... The build hands aapt public ids with those two type ids
swapped, then swaps them back here: in resources.arsc (type chunks, the type names, bag keys and
parents, every reference value), in every compiled XML file (resource map and attribute values)
and in R.java.
"""
import re
import struct
import zipfile

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


class Swap:
    def __init__(self, a, b):
        self.map = {a: b, b: a}

    def ident(self, value):
        if value >> 24 == 0x7F and (value >> 16) & 0xFF in self.map:
            return (0x7F << 24) | (self.map[(value >> 16) & 0xFF] << 16) | (value & 0xFFFF)
        return value

    def word(self, buf, pos):
        struct.pack_into("<I", buf, pos, self.ident(struct.unpack_from("<I", buf, pos)[0]))

    def value(self, buf, pos):
        """A Res_value at pos: size(2) res0(1) dataType(1) data(4)."""
        if buf[pos + 3] in REF_TYPES:
            self.word(buf, pos + 4)

    def table(self, data):
        buf = bytearray(data)
        header_size = struct.unpack_from("<H", buf, 2)[0]
        pos = header_size
        while pos < len(buf):
            ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
            if ctype == 0x0200:
                self.package(buf, pos, hsize, size)
            pos += size
        return bytes(buf)

    def package(self, buf, start, hsize, size):
        if struct.unpack_from("<I", buf, start + 8)[0] != 0x7F:
            return
        type_strings = start + struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
        # the name of type id t is entry t-1 of the type string pool: swap the two offsets
        offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
        ids = sorted(self.map)
        a, b = offsets + 4 * (ids[0] - 1), offsets + 4 * (ids[1] - 1)
        oa, ob = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
        struct.pack_into("<I", buf, a, ob)
        struct.pack_into("<I", buf, b, oa)
        pos = start + hsize
        while pos < start + size:
            ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
            if ctype in (0x0201, 0x0202):
                buf[pos + 8] = self.map.get(buf[pos + 8], buf[pos + 8])
            if ctype == 0x0201:
                self.type_chunk(buf, pos, chsize)
            pos += csize

    def type_chunk(self, buf, pos, hsize):
        flags = buf[pos + 9]
        count, entries_start = struct.unpack_from("<II", buf, pos + 12)
        for i in range(count):
            if flags & 0x01:  # sparse: uint16 index, uint16 offset/4
                offset = struct.unpack_from("<H", buf, pos + hsize + 4 * i + 2)[0] * 4
            else:
                offset = struct.unpack_from("<I", buf, pos + hsize + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
            entry = pos + entries_start + offset
            esize, eflags = struct.unpack_from("<HH", buf, entry)
            if eflags & 0x0001:  # a bag: parent, count, then name + Res_value pairs
                self.word(buf, entry + 8)
                n = struct.unpack_from("<I", buf, entry + 12)[0]
                for k in range(n):
                    item = entry + esize + 12 * k
                    self.word(buf, item)
                    self.value(buf, item + 4)
            else:
                self.value(buf, entry + esize)

    def xml(self, data):
        buf = bytearray(data)
        pos = struct.unpack_from("<H", buf, 2)[0]
        while pos < len(buf):
            ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
            if ctype == 0x0180:  # resource map: one attr id per attribute name
                for p in range(pos + hsize, pos + size, 4):
                    self.word(buf, p)
            elif ctype == 0x0102:  # start element
                ext = pos + hsize
                attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
                for k in range(attr_count):
                    self.value(buf, ext + attr_start + attr_size * k + 12)
            pos += size
        return bytes(buf)

    def apk(self, path):
        with zipfile.ZipFile(path) as z:
            items = [(info, z.read(info.filename)) for info in z.infolist()]
        with zipfile.ZipFile(path, "w") as z:
            for info, data in items:
                if info.filename == "resources.arsc":
                    data = self.table(data)
                elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                    data = self.xml(data)
                z.writestr(info, data)

    def text(self, text):
        """Swaps the type byte of 0x7fTT.... literals (R.java, public.xml)."""
        return re.sub(r"0x7f([0-9a-f]{2})([0-9a-f]{4})",
                      lambda m: "0x7f%02x%s" % (self.map.get(int(m.group(1), 16), int(m.group(1), 16)), m.group(2)),
                      text)
