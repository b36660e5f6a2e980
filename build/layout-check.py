#!/usr/bin/env python3
"""Lists layout faults in src/main/res/layout*: a LinearLayout of several views with no orientation, a view that
takes all the room along its LinearLayout's axis ahead of others (no weights; a plain View of wrap_content too), and three or more views with no place
of their own in a FrameLayout, RelativeLayout or ConstraintLayout."""
import glob, os, sys
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
REL = ('layout_below', 'layout_above', 'layout_toRightOf', 'layout_toLeftOf', 'layout_toEndOf', 'layout_toStartOf',
       'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentLeft', 'layout_alignParentRight',
       'layout_alignParentStart', 'layout_alignParentEnd', 'layout_centerInParent', 'layout_centerVertical',
       'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom', 'layout_alignLeft', 'layout_alignRight',
       'layout_alignStart', 'layout_alignEnd', 'layout_alignBaseline')
SKIP = ('include', 'merge', 'requestFocus', 'tag', 'fragment', 'view', 'ViewStub')

def kind(tag):
    t = tag.split('.')[-1]
    if t.endswith('LinearLayout') or t in ('RadioGroup', 'TableLayout', 'TextInputLayout'): return 'linear'
    if t in ('FrameLayout', 'CoordinatorLayout', 'CardView', 'MaterialCardView', 'ScrollView', 'NestedScrollView'): return 'frame'
    if t == 'RelativeLayout': return 'relative'
    if t == 'ConstraintLayout': return 'constraint'
    return None

def children(e):
    return [c for c in e if c.tag not in ('data', 'variable', 'import', 'requestFocus', 'tag')]

def placed(c, k):
    if c.get(A + 'visibility') == 'gone': return True
    if k == 'frame': return any(c.get(A + n) for n in ('layout_gravity', 'layout_marginTop', 'layout_marginBottom', 'layout_marginStart', 'layout_marginLeft'))
    if k == 'relative': return any(c.get(A + n) for n in REL)
    if k == 'constraint': return any(a.startswith(APP + 'layout_constraint') for a in c.attrib)
    return True

def check(path):
    out = []
    try: root = ET.parse(path).getroot()
    except ET.ParseError as e: return [f'cannot parse: {e}']
    def walk(e, where, in_scroll=False):
        k = kind(e.tag); cs = [c for c in children(e)]
        name = e.get(A + 'id', e.tag.split('.')[-1])
        if k == 'linear' and len(cs) > 1:
            o = e.get(A + 'orientation')
            if o is None and e.tag.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat'):
                out.append(f'{where}/{name}: LinearLayout of {len(cs)} views with no orientation')
            axis = 'layout_height' if o == 'vertical' else 'layout_width'
            for i, c in enumerate(cs[:-1]):
                # A plain View measures wrap_content as all the room it is offered.
                full = ('match_parent', 'fill_parent') + (('wrap_content',) if c.tag == 'View' and not in_scroll else ())
                if c.get(A + axis) in full and not c.get(A + 'layout_weight') and c.get(A + 'visibility') != 'gone':
                    out.append(f'{where}/{name}: {c.get(A + "id", c.tag.split(".")[-1])} takes all the room ({axis}) ahead of {len(cs) - 1 - i} more')
        if k in ('frame', 'relative', 'constraint'):
            loose = [c for c in cs if c.tag not in SKIP and not placed(c, k)]
            if k == 'frame' and e.tag.split('.')[-1] in ('ScrollView', 'NestedScrollView'): loose = []
            if len(loose) >= 3:
                out.append(f'{where}/{name}: {len(loose)} views with no place in a {k} layout: ' + ', '.join(c.get(A + 'id', c.tag.split('.')[-1]) for c in loose))
        for c in cs: walk(c, where + '/' + e.tag.split('.')[-1], in_scroll or e.tag.split('.')[-1] in ('ScrollView', 'NestedScrollView'))
    walk(root, '')
    return out

if __name__ == '__main__':
    base = sys.argv[1] if len(sys.argv) > 1 else 'src/main/res'
    n = 0
    for p in sorted(glob.glob(os.path.join(base, 'layout*', '*.xml'))):
        for line in check(p):
            print(f'{os.path.relpath(p, base)}: {line}'); n += 1
    print(f'{n} findings', file=sys.stderr)
