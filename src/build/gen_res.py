#!/usr/bin/env python3
"""Adds the resources that the Java code names and src/main/res lacks: layouts (with the views
that the code looks up, of the declared types), ids, placeholder PNGs, colours, strings, dimens,
styles, anims, animators and silent raws. Re-runnable: it only adds what is missing; it never
rewrites a resource that exists (an existing layout only gets missing views appended to its root),
except that every layout, hand-edited ones too, gets the rule of make_visible (a second run changes nothing).
Usage: python3 src/build/gen_res.py [-v]   (run from the project root or anywhere)"""
import os, re, sys, zlib, struct, hashlib, colorsys, collections, itertools

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
RES = os.path.join(ROOT, 'src/main/res')
SRC = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
AND = 'http://schemas.android.com/apk/res/android'
APP = 'http://schemas.android.com/apk/res-auto'
ANDROID_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
WIDGETS = set('View ViewGroup TextView EditText Button ImageView ImageButton LinearLayout RelativeLayout '
              'FrameLayout ListView GridView ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup '
              'SeekBar ProgressBar Switch ToggleButton Space WebView SurfaceView TextureView VideoView '
              'ViewFlipper TableLayout Chronometer RatingBar Spinner CheckedTextView ViewStub '
              'AutoCompleteTextView NumberPicker ExpandableListView ViewSwitcher ImageSwitcher'.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar', 'ViewAnimator': 'ViewFlipper'}
PARENTS = {'RelativeLayout', 'LinearLayout', 'FrameLayout', 'androidx.constraintlayout.widget.ConstraintLayout',
           'androidx.coordinatorlayout.widget.CoordinatorLayout'}
BIG = re.compile(r'Recycler|Pager|ListView|GridView|WebView|Scroll|Refresh|Surface|Texture|VideoView|Player')
BUTTONS = {'Button', 'androidx.appcompat.widget.AppCompatButton', 'com.google.android.material.button.MaterialButton'}
BG_IDS = set()  # views whose background the code changes (getBackground().setAlpha...) get a colour
FIXED = set()  # (layout, id) of the views that keep a fixed room in a scroll (make_visible says which)
HIDDEN = set()  # (layout, id) of the views that the code hides (GONE): a refresh layout among them holds no page (rule 4)
VIDEO = 'com.calnonor.app.exovideoplayer.videoview.VcoserVideoView'  # Base_VideoActivity.initDefaultVideoPlayer(id)


STRIP = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)


def strip(text):
    """Blanks comments, strings and char literals, keeping offsets and line breaks."""
    def blank(m):
        t = m.group(0)
        if t[0] in '"\'': return t[0] + ' ' * (len(t) - 2) + t[-1]
        return re.sub(r'[^\n]', ' ', t)
    return STRIP.sub(blank, text)


class Src:
    def __init__(self, path):
        self.path = path
        self.t = strip(open(path, encoding='utf-8', errors='replace').read())
        m = re.search(r'^\s*package\s+([\w.]+)', self.t, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', self.t, re.M):
            self.imports[m.group(1).rsplit('.', 1)[1]] = m.group(1)
        stack, self.pairs = [], []
        for i, c in enumerate(self.t):
            if c == '{': stack.append(i)
            elif c == '}' and stack: self.pairs.append((stack.pop(), i))
        self.pairs.sort()
        self.classes = []  # (name, open, close)
        for m in re.finditer(r'\b(?:class|interface|enum)\s+(\w+)[^;{]*\{', self.t):
            o = m.end() - 1
            c = next((b for a, b in self.pairs if a == o), len(self.t))
            self.classes.append((m.group(1), o, c))
        stem = os.path.basename(path)[:-5]
        self.group = os.path.join(os.path.dirname(path), re.sub(r'(\$.*|\.\d+)$', '', stem))

    def cls(self, p):
        inner = [c for c in self.classes if c[1] < p < c[2]]
        return max(inner, key=lambda c: c[1]) if inner else ('', 0, len(self.t))

    def method(self, p):
        _, o, c = self.cls(p)
        outer = [pr for pr in self.pairs if o < pr[0] < p < pr[1] < c]
        return min(outer) if outer else (o, c)


def stmt_before(t, p):
    b = max(0, p - 600)
    s = max(t.rfind(';', b, p), t.rfind('{', b, p), t.rfind('}', b, p), b - 1)
    return t[s + 1:p]


class Scan:
    def __init__(self):
        self.files = []
        for d in SRC:
            for dp, _, fs in os.walk(d):
                self.files += [Src(os.path.join(dp, f)) for f in sorted(fs)
                               if f.endswith('.java') and f != 'R.java']
        self.groups = collections.defaultdict(list)
        for f in self.files: self.groups[f.group].append(f)
        self.known = {}  # simple name -> [fqn] of classes in the tree
        for f in self.files:
            for c in f.classes: self.known.setdefault(c[0], set()).add(f.pkg + '.' + c[0])
        imp = collections.defaultdict(collections.Counter)
        for f in self.files:
            for k, v in f.imports.items(): imp[k][v] += 1
        self.glob = {k: c.most_common(1)[0][0] for k, c in imp.items()}
        self.used = collections.defaultdict(set)
        rx = re.compile(r'(?<![\w$])((?:\w+\.)*)R\.(\w+)\.(\w+)')
        for f in self.files:
            for m in rx.finditer(f.t):
                if m.group(1) != 'android.': self.used[m.group(2)].add(m.group(3))
        self.sup = {}  # class fqn -> superclass fqn
        for f in self.files:
            for m in re.finditer(r'\bclass\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)', f.t):
                self.sup[f.pkg + '.' + m.group(1)] = self.resolve(f, m.group(2))
        self.mains = {}  # class fqn -> its main layouts
        self.decls = {}
        for g, fs in self.groups.items():
            d = collections.defaultdict(list)
            for f in fs:
                for m in re.finditer(r'\b([A-Z][\w]*(?:\.[A-Z]\w*)*)(?:<[^;(){}=]*?>)?\s+(\w+)\s*([;=,)])', f.t):
                    d[m.group(2)].append((f, m.start(), m.group(1), m.group(3) in ';='))
                for m in re.finditer(r'\b([A-Z][\w]*(?:\.[A-Z]\w*)*)(?:<[^;(){}=]*?>)?\s+(\w+(?:\s*,\s*\w+)+)\s*;', f.t):
                    for n in re.split(r'\s*,\s*', m.group(2))[1:]: d[n].append((f, m.start(), m.group(1), True))
            self.decls[g] = d

    def resolve(self, f, t):
        t = re.sub(r'<.*', '', t).strip()
        head = t.split('.')[0]
        if head in f.imports: fq = f.imports[head] + t[len(head):]
        elif '.' in t and t[0].islower(): fq = t
        elif t in WIDGETS or t in ABSTRACT: fq = 'android.widget.' + t
        elif head in self.glob and not (f.pkg + '.' + head) in self.known.get(head, ()):
            fq = self.glob[head] + t[len(head):]
        elif head in self.known:
            same = f.pkg + '.' + head
            fq = (same if same in self.known[head] else sorted(self.known[head])[0]) + t[len(head):]
        else: fq = 'android.widget.' + t
        for p in ANDROID_PKGS:
            if fq.startswith(p) and '.' not in fq[len(p):]:
                s = fq[len(p):]; return ABSTRACT.get(s, s)
        if '.' in t:  # Outer.Inner
            parts = fq.split('.'); i = next(k for k, x in enumerate(parts) if x[:1].isupper())
            fq = '.'.join(parts[:i + 1]) + ''.join('$' + x for x in parts[i + 1:])
        return fq

    def decl_type(self, f, name, p):
        ds = self.decls[f.group].get(name, [])
        if not ds: return None
        meth, cl = f.method(p), f.cls(p)
        for test in (lambda x: x[0] is f and meth[0] < x[1] < p,
                     lambda x: x[0] is f and x[3] and f.cls(x[1]) == cl, lambda x: x[3] and x[0] is f,
                     lambda x: x[3], lambda x: True):
            c = [x for x in ds if test(x)]
            if c: return max(c, key=lambda x: x[1])[2], c[0][0]
        return None


def layouts(sc):
    """Returns {layout: {'root': type, 'views': {id: [type, parent, text]}}}."""
    L = collections.defaultdict(lambda: {'root': None, 'item': False, 'views': collections.OrderedDict()})
    for g, fs in sc.groups.items():
        # layout refs: (file, pos, name, main?, var)
        refs, holders, recv, recvs = [], {}, {}, {}
        lprx = {}
        for f in fs:
            for m in re.finditer(r'(?<![\w$])(?:[\w.]*\.)?R\.layout\.(\w+)', f.t):
                if m.group(0).startswith('android.'): continue
                name, p = m.group(1), m.start()
                st = stmt_before(f.t, p)
                after = f.t[m.end():m.end() + 40]
                main = bool(re.search(r'(setContentView\(|return|super\(|this\()\s*$', st)) or \
                    bool(re.match(r'\s*,\s*this\b', after))
                v = re.search(r'([\w.]+)\s*=(?!=)[^=]*$', st)
                var = v.group(1).split('.')[-1] if v else None
                cm = re.search(r'(?:=|return|\()\s*\(\s*([A-Z]\w*(?:\.[A-Z]\w*)*)\s*\)\s*(?!\.)[\w.]*(?:\([^;]*?\))?\.?[\w.]*inflate\([^;]*$', st)
                if cm and not main and not re.search(r'Inflater|Context|Activity|Service', cm.group(1)):
                    L[name]['root'] = L[name]['root'] or sc.resolve(f, cm.group(1))
                refs.append((f, p, name, main, var))
                mo = f.method(p)[0]
                if re.search(r'(onCreateViewHolder|getView|convert|instantiateItem)\s*\([^{]*$', f.t[max(0, mo - 300):mo]) \
                        or re.match(r'(item|adapter)', name):
                    L[name]['item'] = True
                if var: recv[var] = name; recvs.setdefault(var, []).append((f, p, name))
                sv = re.search(r'(\w+)\.setContentView\(\s*$', st)
                if sv: recv[sv.group(1)] = name
                _ = L[name]
            names = {c[0] for c in f.classes}
            fr = [r for r in refs if r[0] is f]
            wrap = {}  # return new XHolder(inflater.inflate(R.layout.x, ...)): the holder that wraps the inflate
            for r in fr:
                m = re.search(r'\bnew\s+(?:\w+\.)*(\w+)\s*\([^;]*$', stmt_before(f.t, r[1]))
                if m and m.group(1) in names: wrap.setdefault(m.group(1), r[2])
            holders.update({k: v for k, v in wrap.items() if k not in holders})
            for i, r in enumerate(fr):
                end = fr[i + 1][1] if i + 1 < len(fr) else len(f.t)
                mo, mc = f.method(r[1])
                for m in re.finditer(r'\bnew\s+(\w+)\s*\(', f.t[r[1]:min(end, mc)]):
                    if m.group(1) in names and m.group(1) not in wrap: holders.setdefault(m.group(1), r[2])
                    if 'Holder' in m.group(1): L[r[2]]['item'] = True
            for m in re.finditer(r'(\w+)\s*\.\s*setContentView\(\s*(\w+)\s*\)', f.t):
                if m.group(2) in recv: recv[m.group(1)] = recv[m.group(2)]
            for m in re.finditer(r'(\w+)\s*=\s*new\s+\w*PopupWindow\(\s*(\w+)', f.t):
                if m.group(2) in recv: recv[m.group(1)] = recv[m.group(2)]
            for m in re.finditer(r'\(\s*([A-Z][\w.]*)\.LayoutParams\s*\)\s*([\w.]+?)\s*\.\s*getLayoutParams\(\)', f.t):
                lprx[m.group(2).split('.')[-1]] = sc.resolve(f, m.group(1))
            for m in re.finditer(r'([\w.]+?)\s*\.\s*setLayoutParams\(\s*(?:new\s+([A-Z][\w.]*)\.LayoutParams|(\w+)\s*\))', f.t):
                t = m.group(2)
                if m.group(3):
                    d = sc.decl_type(f, m.group(3), m.start())
                    t = d[0][:-13] if d and d[0].endswith('.LayoutParams') else None
                if t: lprx[m.group(1).split('.')[-1]] = sc.resolve(f, t)
        mains = [r for r in refs if r[3]] or refs
        if mains: sc.mains[fs[0].pkg + '.' + os.path.basename(g)] = sorted({r[2] for r in mains})

        def owner(f, p, rv):
            cname = f.cls(p)[0]  # a holder class that inflates nothing looks up in the layout it is made with
            if cname in holders and (rv in (None, 'itemView', 'view', 'v', 'convertView') or rv not in recv):
                cl = f.cls(p)
                if not [r for r in refs if r[0] is f and cl[1] < r[1] < cl[2]]: return holders[cname]
            if rv and rv in recv:
                mo = f.method(p)[0]
                before = [x for x in recvs.get(rv, []) if x[0] is f and x[1] < p]
                if [x for x in before if x[1] > mo]: return before[-1][2]
                # a parameter or local of this method that no layout is inflated into names another view
                if not re.search(r'\b[A-Z][\w.]*(?:<[^;(){}=]*?>)?\s+' + re.escape(rv) + r'\s*[,)=;]',
                                 stmt_before(f.t, mo) + f.t[mo:p]):
                    return before[-1][2] if before else recv[rv]
            mo, mc = f.method(p)
            near = [r for r in refs if r[0] is f and mo < r[1] < p]
            if near and not (rv is None and [r for r in near if r[3]] == [] and
                             [r for r in mains if r[0] is f and r[3]]):
                return near[-1][2]
            cl = f.cls(p)
            for scope in (lambda r: r[0] is f and cl[1] < r[1] < cl[2], lambda r: r[0] is f, lambda r: True):
                c = [r for r in refs if scope(r) and r[3]] or [r for r in refs if scope(r)]
                if c: return c[0][2]
            return None

        def tab_view(f):  # a view looked up in a tab's custom view lies in the layout that setCustomView is handed
            for m in re.finditer(r'setCustomView\(\s*(\w+)\s*(\()?', f.t):
                if not m.group(2) and m.group(1) in recv: return recv[m.group(1)]
                d = m.group(2) and re.search(r'\b' + m.group(1) + r'\s*\([^;{)]*\)\s*\{', f.t)
                r = d and [r for r in refs if r[0] is f and d.end() < r[1] < dict(f.pairs)[d.end() - 1]]
                if r: return r[0][2]
            return None

        bgv = {m.group(1) for f in fs for m in re.finditer(r'(\w+)\s*\.\s*getBackground\(\)\s*\.', f.t)}
        for f in fs:
            for m in re.finditer(r'findViewById\(\s*((?:[\w.]*\.)?)R\.id\.(\w+)\s*\)|'
                                 r'(?:\.\s*|\b)(replace|add|initDefaultVideoPlayer|setText)\(\s*((?:[\w.]*\.)?)R\.id\.(\w+)\s*,', f.t):
                vid, p = m.group(2) or m.group(5), m.start()
                if (m.group(1) or m.group(4) or '').startswith('android.'): continue
                if m.group(3):
                    lay = owner(f, p, None)
                    t = {'setText': 'TextView', 'initDefaultVideoPlayer': VIDEO}.get(m.group(3), 'FrameLayout')
                    if lay: L[lay]['views'].setdefault(vid, [t, None, None])
                    continue
                b0 = max(0, p - 300); pre = f.t[b0:p]
                rm = re.search(r'([\w.()]*?)(\w+|\))\s*\.\s*$', pre)
                rv = None
                es = p
                if rm:
                    es = b0 + rm.start()
                    rv = None if rm.group(2) in ('this', 'super') else rm.group(2)
                    if rv == ')': rv = '?'
                st = stmt_before(f.t, es)
                typ = None
                cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', st)
                if cm: typ = cm.group(1); st = st[:cm.start()]
                am = re.search(r'(?:([A-Z][\w.]*)(?:<[^=]*>)?\s+)?([\w.]+)\s*=\s*$', st)
                target = am.group(2).split('.')[-1] if am else None
                if am and am.group(1) and not typ: typ = am.group(1)
                if target and (not typ or typ == 'View'):
                    d = sc.decl_type(f, target, p)
                    if d and d[0] not in ('View',): typ = typ if typ and typ != 'View' else d[0]
                if target and (not typ or typ == 'View'):
                    for g2 in fs:
                        c = re.search(r'\(\s*\(\s*([A-Z][\w.]*)\s*\)\s*(?:this\.)?' + re.escape(target) + r'\b', g2.t)
                        if c: typ = c.group(1); break
                rtype = sc.resolve(f, typ) if typ else 'View'
                par = lprx.get(target) if target else None
                if target in lprx: sc.pinned.add(vid)
                if par not in PARENTS: par = None
                if target in bgv: BG_IDS.add(vid)
                lay = rv == '?' and re.search(r'getCustomView\(\)\s*\.\s*$', pre) and tab_view(f) or owner(f, p, rv)
                if not lay:
                    sc.orphans.append((f, vid, rtype, par, label(vid) if rtype in BUTTONS else None)); continue
                views = L[lay]['views']
                cur = views.get(vid)
                if cur is None:
                    views[vid] = [rtype, par, None]
                else:
                    if cur[0] in ('View', 'FrameLayout') and rtype not in ('View',): cur[0] = rtype
                    elif cur[0] in bases(sc, rtype)[1:]: cur[0] = rtype  # the class that extends what another caller reads
                    cur[1] = cur[1] or par
                if target and rtype.split('.')[-1] in {b.split('.')[-1] for b in BUTTONS} and \
                        not any(re.search(r'\b' + re.escape(target) + r'\s*\.\s*setText\(', g2.t) for g2 in fs):
                    views[vid][2] = label(vid)
                elif not target and rtype in BUTTONS:
                    views[vid][2] = label(vid)
    for f, vid, rtype, par, text in sc.orphans[:]:
        c = f.pkg + '.' + os.path.basename(f.group)
        lays, k = [], c
        for _ in range(6):  # a base class's layout, else the layouts of the subclasses that supply them
            if k in sc.mains: lays = sc.mains[k]; break
            k = sc.sup.get(k)
        kids = {c}
        for _ in range(3):
            if lays: break
            kids = {a for a, b in sc.sup.items() if b in kids}
            lays = sorted({x for a in kids for x in sc.mains.get(a, [])})
        for lay in lays: L[lay]['views'].setdefault(vid, [rtype, par, text])
        if lays: sc.orphans.remove((f, vid, rtype, par, text))
    return L


def bases(sc, t):
    """A view class and the classes it extends, as far as the tree and AppCompat's names (AppCompatX extends X) tell."""
    out = [t]
    while out[-1] in sc.sup and sc.sup[out[-1]] not in out: out.append(sc.sup[out[-1]])
    m = re.match(r'androidx\.appcompat\.widget\.AppCompat(\w+)$', out[-1])
    return out + [m.group(1)] if m else out


def label(name):
    w = [x for x in re.split(r'_|(?<=[a-z])(?=[A-Z])', name) if x]
    w = [x for x in w if x.lower() not in ('btn', 'bt', 'tv', 'but', 'button', 'dialog', 'rl', 'll', 'img', 'iv', 'view',
                                          'low', 'high', 'left', 'right', 'top', 'bottom', 'bg') and not x.isdigit()] or w
    return w[-1].capitalize() if w else name


def view_xml(vid, typ, text, big, parent_is_linear, ind, inner=''):
    a = ['android:id="@+id/%s"' % vid]
    if big:
        a += ['android:layout_width="match_parent"',
              'android:layout_height="0dp"\n%s    android:layout_weight="1"' % ind if parent_is_linear
              else 'android:layout_height="%s"' % ('wrap_content' if parent_is_linear is None else 'match_parent')]
    else:
        a += ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
    if typ in ('LinearLayout', 'RadioGroup') or typ.endswith('.LinearLayoutCompat'): a.append('android:orientation="vertical"')
    if text: a.append('android:text="%s"' % text)
    if vid in BG_IDS: a.append('android:background="#%02X%02X%02X"' % state_colour(vid))
    head = ind + '<%s\n%s    ' % (typ, ind) + ('\n%s    ' % ind).join(a)
    return head + (' />\n' if not inner else '>\n%s%s</%s>\n' % (inner, ind, typ))


def tokens(vid):
    return {w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z])', vid) if len(w) > 2}


def nesting(views):
    """Puts RadioButtons in their RadioGroup and a scrolling view in a SmartRefreshLayout (child -> parent)."""
    out = {}
    for box, kid in (('RadioGroup', r'RadioButton'), ('SmartRefreshLayout', r'Recycler|ListView|ScrollView|WebView')):
        boxes = [v for v, x in views.items() if x[0].split('.')[-1] == box and not x[1]]
        if not boxes: continue
        for v, x in views.items():
            if v in boxes or x[1] or not re.search(kid, x[0]): continue
            best = max(boxes, key=lambda b: len(tokens(b) & tokens(v)))
            if box == 'SmartRefreshLayout' and best in out.values(): continue
            out[v] = best
    return out


def children_xml(views, root, existing, ind='    ', item=False):
    out, wrap = [], collections.OrderedDict()
    lin = root == 'LinearLayout' and not item
    nest = nesting({k: v for k, v in views.items() if k not in existing})
    big = lambda t: bool(BIG.search(t)) or t == 'FrameLayout'
    for vid, (typ, par, text) in views.items():
        if vid in existing or vid in nest: continue
        inner = ''.join(view_xml(k, views[k][0], views[k][2], big(views[k][0]) and typ != 'RadioGroup',
                                 False, ind + '    ') for k, p in nest.items() if p == vid)
        if par and par != root: wrap.setdefault(par, []).append((vid, typ, text))
        else: out.append(view_xml(vid, typ, text, big(typ), None if item else lin, ind, inner))
    for par, vs in wrap.items():
        out.append(ind + '<%s\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content">\n'
                   % (par, ind, ind))
        out += [view_xml(v, t, x, big(t), par == 'LinearLayout', ind + '    ') for v, t, x in vs]
        out.append(ind + '</%s>\n' % par)
    return ''.join(out)


def write_layouts(sc, L, stats):
    d = os.path.join(RES, 'layout'); os.makedirs(d, exist_ok=True)
    for name in sorted(L):
        if name not in sc.used['layout']: continue
        path = os.path.join(d, name + '.xml')
        root = L[name]['root'] or 'LinearLayout'
        if root in ('View', 'ViewGroup') or root.endswith('ViewGroup'): root = 'LinearLayout'
        if os.path.exists(path):
            text = open(path, encoding='utf-8').read()
            edits = []  # a view that the code casts to a class extending its tag is of that class
            for e in walk(parse_xml(text)):
                typ = L[name]['views'].get(re.sub(r'@\+?id/', '', e['attrs'].get('android:id', '')), [None])[0]
                if typ and typ != e['tag'] and e['tag'] in bases(sc, typ):
                    edits.append((e['start'] + 1, e['start'] + 1 + len(e['tag']), typ))
                    if not e['self']:
                        k = text.rfind('</' + e['tag'], e['start'], e['end']) + 2
                        edits.append((k, k + len(e['tag']), typ))
            text = splice(text, edits)
            if edits: open(path, 'w', encoding='utf-8').write(text); stats['views retyped'] += len(edits)
            have = set(re.findall(r'@\+?id/(\w+)', text))
            rm = re.match(r'(?:<\?xml[^>]*>\s*)?<([\w.$]+)', text)
            add = children_xml(L[name]['views'], rm.group(1) if rm else '', have, item=L[name]['item'])
            if add:
                k = text.rstrip().rfind('</')
                j = text.rfind('</%s>' % SCROLLER)  # a screen that scrolls takes its new views in the scroll
                if j > 0 and text[j:].count('</') in (2, 3):  # 3: the scroll lies in a refresh layout (rule 4)
                    k = text.rfind('\n', 0, text.rfind('</', 0, j)) + 1
                    add = ''.join(text[k:text.rfind('</', 0, j)] + x for x in add.splitlines(True))
                if k < 0: continue
                open(path, 'w', encoding='utf-8').write(text[:k] + add + text[k:])
                stats['layout views added'] += 1
            continue
        extra = '\n    android:orientation="vertical"' if root == 'LinearLayout' else ''
        item = L[name]['item']
        body = children_xml(L[name]['views'], root, set(), item=item)
        open(path, 'w', encoding='utf-8').write(
            '<?xml version="1.0" encoding="utf-8"?>\n<%s xmlns:android="%s"\n    android:layout_width="match_parent"\n'
            '    android:layout_height="%s"%s>\n%s</%s>\n' % (root, AND, 'wrap_content' if item else 'match_parent',
                                                          extra, body, root))
        stats['layout'] += 1


def give_lists_a_layout_manager():
    """A RecyclerView whose code sets no layout manager shows nothing: every list gets a vertical
    LinearLayoutManager in its layout (code that sets its own replaces it)."""
    def rule(text):
        new = re.sub(r'<androidx\.recyclerview\.widget\.RecyclerView(?![^>]*app:layoutManager)',
                     '<androidx.recyclerview.widget.RecyclerView\n        '
                     'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"', text)
        if new != text and 'xmlns:app=' not in new:
            new = re.sub(r'xmlns:android="[^"]*"', lambda m: m.group(0) + '\n    xmlns:app="http://schemas.android.com/apk/res-auto"', new, 1)
        return new
    each_layout(rule)


def each_layout(rule):
    """Rewrites every layout through rule (its text -> the new text), writing those it changes."""
    d = os.path.join(RES, 'layout')
    for fn in sorted(os.listdir(d)) if os.path.isdir(d) else []:
        path = os.path.join(d, fn)
        text = open(path, encoding='utf-8').read()
        new = rule(text)
        if new != text: open(path, 'w', encoding='utf-8').write(new)


def reindented(body, old, ind):
    """An element's text (its first line at its start) laid at indent ind, its other lines moved from old with it."""
    return '\n'.join(ind + (l[len(old):] if i and l.startswith(old) else l.lstrip()) for i, l in enumerate(body.split('\n')))


def picker_pass(text):
    """Rule 10: a line editor's row opens and closes its rl_child_* box (rl_message_add_* toggles it): the
    speaker picker (item_rec_add_type_*) and its words (item_tv_add_dialogue_*) lie in that box, the one of
    their own name or else the row's only one, gone until the code opens it and below the row's own views,
    which lie in rows across it (as a title bar's), so the row is as tall as its line."""
    root = parse_xml(text)
    if not root or 'rl_child_' not in text: return text
    boxes = {e['attrs']['android:id'].split('/')[-1][9:]: e for e in walk(root)
             if e['tag'] == 'RelativeLayout' and e['attrs'].get('android:id', '').startswith('@+id/rl_child_')}
    moved = collections.defaultdict(list)
    for e in walk(root):
        m = re.match(r'@\+id/item_(?:rec_add_type|tv_add_dialogue)_(\w+)$', e['attrs'].get('android:id', ''))
        box = boxes.get(m.group(1)) or (list(boxes.values())[0] if len(boxes) == 1 else None) if m else None
        if box and e['parent'] is box['parent'] is root: moved[id(box)].append(e)
    edits, tail = [], ''
    for box in boxes.values():
        kids = moved.get(id(box))
        if not kids: continue
        ind = indent_of(text, box)
        inner = ''.join(reindented(text[k['start']:k['end']], indent_of(text, k), ind + '    ') + '\n' for k in kids)
        tag = set_attrs(text[box['start']:box['tag_end']], [('android:layout_width', 'match_parent'), ('android:visibility', 'gone')])
        if box['self']: tag = tag[:-2].rstrip() + '>'
        body = '' if box['self'] else text[box['tag_end']:text.rfind('\n', box['start'], box['end']) + 1].lstrip('\n')
        tail += ind + tag + '\n' + body + inner + ind + '</RelativeLayout>\n'
        for k in [box] + kids: edits.append((text.rfind('\n', 0, k['start']), k['end'], ''))
    if not edits: return text
    k = text.rfind('\n', 0, text.rfind('</', 0, root['end'])) + 1
    edits.append((k, k, tail))
    return titlebar_pass(splice(text, edits))


def existing_values():
    have = collections.defaultdict(set)
    d = os.path.join(RES, 'values')
    for fn in os.listdir(d) if os.path.isdir(d) else []:
        t = open(os.path.join(d, fn), encoding='utf-8').read()
        for m in re.finditer(r'<([\w-]+)\s[^>]*?\bname="([\w.]+)"[^>]*>', t):
            ty = re.search(r'type="(\w+)"', m.group(0))
            tag = {'item': ty.group(1) if ty else 'item',
                   'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
            have[tag].add(m.group(2).replace('.', '_'))
    return have


def add_values(fn, entries):
    if not entries: return
    path = os.path.join(RES, 'values', fn)
    text = open(path, encoding='utf-8').read() if os.path.exists(path) else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    k = text.rfind('</resources>')
    open(path, 'w', encoding='utf-8').write(text[:k] + ''.join('    %s\n' % e for e in entries) + text[k:])


def hue_rgb(name, light):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    r, g, b = colorsys.hls_to_rgb((h % 360) / 360.0, light, 0.65)
    return int(r * 255), int(g * 255), int(b * 255)


TAG_WORDS = {}  # rule 37: {tag drawable: the light words' colour that the code lays on it}


def contrast(a, b):
    l = sorted(sum(w * (c / 3294.6 if c <= 10 else ((c / 255 + 0.055) / 1.055) ** 2.4) for w, c in zip((0.2126, 0.7152, 0.0722), x))
               for x in (a, b))
    return (l[1] + 0.05) / (l[0] + 0.05)


def tag_words(sc):
    """Rule 37: a tag (a drawable named …_tag) that the code sets as a view's background beside light words on that view
    (setTextColor(Color.parseColor(...)) next to setBackgroundResource: the Effect dialogs' weather and filter tags, the
    capture page's camera tags) is drawn dark in its state's hue, its words reading at 4.5:1 at least; the selected tag,
    the darker to begin with, stays apart from the others."""
    rx = re.compile(r'([\w.]+)\.setBackgroundResource\(R\.drawable\.(\w+_tag)\);[^\n]*\n\s*\1\.setTextColor\(Color\.parseColor\("#([0-9A-Fa-f]{6})"\)\)')
    for f in sc.files:
        for m in rx.finditer(open(f.path, encoding='utf-8', errors='replace').read()):
            words = tuple(int(m.group(3)[i:i + 2], 16) for i in (0, 2, 4))
            if contrast(words, (0, 0, 0)) > contrast(words, (255, 255, 255)): TAG_WORDS[m.group(2)] = words


OFF = r'un_?select[a-z]*|unchecked|(?:no|not)_?select[a-z]*|normal|nor|off|no|un|disabled?|gray|grey|false'
ON = r'selecte?d?|select|checked|check|press(?:ed)?|on|yes|focus(?:ed)?|sel|true|active|light'


def state_colour(name):
    """Same hue for a control's states (from the name less its state word), clearly different lightness."""
    n = name.lower()
    light = 0.42
    for rx, l in ((OFF, 0.78), (ON, 0.32)):
        m = re.search(r'(?:^|_)(?:%s)(?=_|\d|$)' % rx, n)
        if m:
            n, light = n[:m.start()] + n[m.end():], l
            break
    m = re.search(r'_(man|women)$', n)  # a gender pair's marks (draw_img_man, _women): blue and pink, told apart where one shows alone
    if m: return tuple(int(x * 255) for x in colorsys.hls_to_rgb(0.6 if m.group(1) == 'man' else 0.88, light, 0.65))
    while name in TAG_WORDS and light > 0.1 and contrast(hue_rgb(n, light), TAG_WORDS[name]) < 4.5: light -= 0.02  # rule 37
    return hue_rgb(n, light)


def png(path, rgb, size=48):
    raw = b''.join(b'\0' + bytes(rgb) * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def colour(name):
    n = name.lower()
    m = re.search(r'alpha(\d\d)_([0-9a-f]{6})$', n)
    if m: return '#%02X%s' % (int(int(m.group(1)) * 2.55), m.group(2).upper())
    m = re.search(r'(?:^|_)([0-9a-f]{8}|[0-9a-f]{6})$', n)
    if m: return '#' + m.group(1).upper()
    m = re.search(r'_([0-9a-f]{2})$', n)
    if m: return '#' + m.group(1).upper() * 3
    for w, c in (('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('darkyellow', '#C9A227'),
                 ('yellow', '#F5C518'), ('red', '#E53935'), ('green', '#43A047'), ('blue', '#1E88E5'),
                 ('gray', '#888888'), ('grey', '#888888')):
        if n.endswith(w): return c
    return '#%02X%02X%02X' % state_colour(name)


def words(name):
    return ' '.join(x.lower() for x in re.split(r'_|(?<=[a-z])(?=[A-Z])', name) if x).capitalize()


def anim_xml(name):
    n = name.lower()
    x = 'xmlns:android="%s"' % AND
    if 'shake' in n:
        return '<translate %s android:duration="400" android:fromXDelta="-8" android:toXDelta="8" android:repeatCount="3" android:repeatMode="reverse" />' % x
    if 'rotate' in n:
        return ('<rotate %s android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" '
                'android:pivotY="50%%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />' % x)
    if 'bottom' in n or 'move' in n or 'slide' in n or 'push' in n:
        out = 'out' in n
        return '<translate %s android:duration="300" android:fromYDelta="%s" android:toYDelta="%s" />' % (x, '0' if out else '100%p', '100%p' if out else '0')
    if 'scale' in n or 'enlarge' in n:
        return ('<scale %s android:duration="300" android:fromXScale="0.8" android:fromYScale="0.8" android:toXScale="1" android:toYScale="1" '
                'android:pivotX="50%%" android:pivotY="50%%" />' % x)
    out = 'out' in n
    return '<alpha %s android:duration="300" android:fromAlpha="%s" android:toAlpha="%s" />' % (x, '1' if out else '0', '0' if out else '1')


def wav(path, ms=100, rate=8000):
    n = rate * ms // 1000
    data = b'\x80' * n
    open(path, 'wb').write(b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' +
                           struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) + b'data' + struct.pack('<I', n) + data)


# --- Screens show their controls (one rule for every layout; re-runnable, changes nothing the second time) ---
TAGRX = re.compile(r'<!--.*?-->|<\?.*?\?>|<(/?)([\w.:$-]+)((?:\s+[\w:.-]+\s*=\s*"[^"]*")*)\s*(/?)>', re.S)
TEXT_BASES = {'TextView', 'AppCompatTextView', 'MaterialTextView', 'Button', 'AppCompatButton', 'MaterialButton',
              'CheckBox', 'AppCompatCheckBox', 'MaterialCheckBox', 'RadioButton', 'AppCompatRadioButton', 'Switch',
              'SwitchCompat', 'CheckedTextView', 'ToggleButton'}
IMAGE_BASES = {'ImageView', 'AppCompatImageView', 'ImageButton', 'AppCompatImageButton'}
BOX_BASES = {'LinearLayout', 'RelativeLayout', 'FrameLayout', 'ConstraintLayout', 'CardView', 'LinearLayoutCompat'}
NOISE = {'tv', 'iv', 'img', 'image', 'rl', 'll', 'cl', 'fl', 'lin', 'rel', 'btn', 'bt', 'but', 'button', 'item', 'layout',
         'view', 'txt', 'text', 'bg', 'icon', 'id', 'frag', 'fragment', 'act', 'dialog'}
SCROLLER = 'androidx.core.widget.NestedScrollView'
BANNERS = {'com.stx.xhb.xbanner.XBanner', 'com.youth.banner.Banner', 'com.calnonor.app.ui.view.BannerView'}
WINDOW_DP, ROOM_DP = 470, 200  # the window a screen must fit; the height a web or video view gets in a scroll
CHART_DP = 400  # a chart's height: its words and icons lie beyond its ring, in pixels


def parse_xml(text):
    """Elements of a layout as dicts: tag, attrs, spans of the start tag and the whole element, kids, parent."""
    root, stack = None, []
    for m in TAGRX.finditer(text):
        if not m.group(2): continue
        if m.group(1):
            e = stack.pop(); e['end'] = m.end(); continue
        e = {'tag': m.group(2), 'start': m.start(), 'tag_end': m.end(), 'end': m.end(), 'kids': [],
             'attrs': dict(re.findall(r'([\w:.-]+)\s*=\s*"([^"]*)"', m.group(3))), 'self': bool(m.group(4)),
             'parent': stack[-1] if stack else None}
        if stack: stack[-1]['kids'].append(e)
        else: root = root or e
        if not e['self']: stack.append(e)
    return root


def walk(e):
    yield e
    for k in e['kids']: yield from walk(k)


def splice(text, edits):
    for s, e, new in sorted(edits, key=lambda x: -x[0]): text = text[:s] + new + text[e:]
    return text


def into_box(text, box, head, inner, moved):
    """text with inner (whole lines at the box's indent and four more) laid at the end of box, whose start tag becomes head
    (a self-closing box opened), and the elements moved taken from where they stood."""
    ind = indent_of(text, box)
    body = head[:-2].rstrip() + '>\n' + inner + ind if box['self'] else \
        head + text[box['tag_end']:text.rfind('</', box['start'], box['end'])] + inner[len(ind):] + ind
    return splice(text, [(box['start'], box['end'], body + '</%s>' % box['tag'])] + [(text.rfind('\n', 0, e['start']), e['end'], '') for e in moved])


def set_attrs(tag_text, sets=(), drop=()):
    """Sets (name, value) attributes in a start tag's text and drops others, keeping the rest as written."""
    for n in drop: tag_text = re.sub(r'\s+%s\s*=\s*"[^"]*"' % re.escape(n), '', tag_text)
    for n, v in sets:
        if re.search(r'\s%s\s*=\s*"' % re.escape(n), tag_text):
            tag_text = re.sub(r'(\s%s\s*=\s*")[^"]*"' % re.escape(n), lambda m: m.group(1) + v + '"', tag_text)
        else:
            ind = re.search(r'\n([ \t]*)[\w:.-]+\s*=', tag_text)
            sep = '\n' + ind.group(1) if ind else ' '
            k = len(tag_text) - (2 if tag_text.endswith('/>') else 1)
            while tag_text[k - 1] in ' \t\n': k -= 1
            tag_text = tag_text[:k] + '%s%s="%s"' % (sep, n, v) + tag_text[k:]
    return tag_text


def rgb(c): return '#%02X%02X%02X' % c


NUMBERS = set('one two three four five six seven eight nine ten first second third'.split())  # a part that counts siblings, read as a short one


def part_word(vid):
    for seg in reversed([s for s in vid.split('_') if s]):
        w = [x.lower() for x in re.split(r'(?<=[a-z])(?=[A-Z0-9])|(?<=[A-Z])(?=[A-Z][a-z])', seg) if x]
        w = [x for x in w if x not in NOISE and not x.isdigit()]
        if w and (len(''.join(w)) > 3 and ' '.join(w) not in NUMBERS or seg == vid): return ' '.join(w).capitalize()
        if w: return (part_word(vid[:vid.rfind('_' + seg)]) + ' ' + ' '.join(w)).capitalize()
    return vid


COLOURED = re.compile(r'_(?:yellow|blue)$')  # a dialog's pair of controls named by their colour (dialog_tv_use_yellow, _blue)
PICKER = re.compile(r'(?:^|_)(?:[Ss]elect|[Cc]hoose|[Cc]hoice|[Pp]ick)(?![a-z])')  # tv_select_comprehensiveTask, tv_chooseType, dialog_tv_choiceRole (not tv_selected)
PICKED = set()  # rule 14: and the clicked views whose case lists words in a dialog that writes the pick on them (tv_repeat_challenge: 是 / 否)
ARROWS = {'Left': '@drawable/arrow_left', 'Right': '@drawable/arrow_right', 'Delete': '@drawable/delete_cross'}  # rule 19: a gallery's arrows, a triangle each; a Delete, a cross
BACK = re.compile(r'(?:(?:^|_)[Bb]|B)ack(?![a-z])')  # an id with the word back (goBack_Play, img_back_grey; not playback)


ACTS = {'add', 'create', 'cancel', 'modify', 'delete'}


def action(vid):
    """Rule 13: the action that a control's id names after the view's kind and area (rl_message_add_others,
    ll_friends_cancel_follow, ll_friends_add), first in a button's id or a two-part one (create_Theatre_Btn,
    create_playHome) or last in a list row's (tv_item_WorldLineModify, whose row shows what it acts on), where the
    id's word names a thing instead (the row's kind, the followed, the theatre, the play, the world line); else None."""
    p = vid.split('_')
    a = p[2] if len(p) > 2 and p[0].islower() and p[1].islower() and p[1] not in NOISE else p[0] if p[-1] == 'Btn' else \
        re.sub(r'^.*(?<=[a-z])(?=[A-Z])', '', p[-1]).lower() if 'item' in p[:-1] else p[0] if len(p) == 2 else ''
    return a.capitalize() if a in ACTS and not part_word(vid).lower().startswith(a) else None


def idword(vid):
    """The word for a view from its id's last part; a back control reads Back where that part names something else,
    a control whose id names its action reads that action (rule 13), and a backdrop that only closes its dialog none (rule 27)."""
    w = part_word(vid)
    if vid in BACKDROPS: return ''
    if BACK.search(vid): return w if 'back' in w.lower() else 'Back'
    return action(vid) or w


CHOICES = {'CheckBox', 'MaterialCheckBox', 'RadioButton', 'MaterialRadioButton', 'Switch', 'SwitchCompat', 'SwitchMaterial'}
CHOICE_NOISE = NOISE - {'image', 'text', 'view', 'icon'} | {'rb', 'rg', 'cb', 'check', 'box', 'switch'}  # man_rb, login_check_box


TICKED = {}  # rule 17: {id: word} of the choices their screen listens on, whose code's words ask to tick them (勾选同意才可以登录哦)
MARKS = set()  # rule 17: the choices whose touches the code hands to their row (filter_selected): the row's words are theirs
ASK = re.compile(r'勾选(\w+?)才')


def choice_word(e, ids=False):
    """Rule 17: a choice (a radio button, check box or switch) reads its id's words, less its kind's (man_rb: Man) and
    those that all its sibling choices' ids start with (dialog_rb_guard_yes, _no: Yes, No; dialog_rb_release, _no_release:
    Release, No release), so that the choices of a group read apart; one that its screen's words, its tips or its code's,
    ask to tick (您需要勾选同意才可以继续哦) reads what they ask (同意; login_check_box, not Login), and a row's mark, whose
    touches the code hands to the row, none (the row's words say what it marks), unless ids."""
    if e['attrs']['android:id'].split('/')[-1] in MARKS and not ids: return ''
    top = e
    while top['parent']: top = top['parent']
    asked = TICKED.get(e['attrs']['android:id'].split('/')[-1]) or next(
        (w for x in walk(top) for w in ASK.findall(x['attrs'].get('android:text', ''))), None)
    if asked and not ids: return asked
    def ws(x):
        vid = x['attrs'].get('android:id', '').split('/')[-1]
        return [w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z0-9])|(?<=[A-Z])(?=[A-Z][a-z])', vid)
                if w and w.lower() not in CHOICE_NOISE and not w.isdigit()]
    sibs = [ws(x) for x in e['parent']['kids'] if x.get('choice')] if e['parent'] else []
    n = 0
    while len(sibs) > 1 and n < min(map(len, sibs)) - 1 and all(s[n] == sibs[0][n] for s in sibs): n += 1
    vid = e['attrs']['android:id'].split('/')[-1]
    return numbered(' '.join(ws(e)[n:]).capitalize(), vid) if ws(e)[n:] else numbered(idword(vid), vid)


def word_width(word):
    """The width of a view sized for the word laid over it (a wide character 17 dp, another 9, 40 dp at least)."""
    return '%ddp' % max(40, 12 + sum(17 if ord(c) > 0x2e7f else 9 for c in word))


def word_room(word, a):
    """Rule 21: the width a view needs for the word laid over it (its attributes a), and the room beside the word that its picture takes (rule 6)."""
    return '%ddp' % (int(word_width(word)[:-2]) + sum(int(a.get('android:layout_margin' + s, '0dp')[:-2]) for s in ('Start', 'End')))


def room(size, least):
    """Rule 21: a fixed size smaller than the word laid over the view needs (word_width, 32 dp) gives way to it."""
    m = re.fullmatch(r'(\d+)dp', size)
    return least if m and int(m.group(1)) < int(least[:-2]) else size


def numbered(word, vid):
    """A word from an id gets the numbers that end the id, which tell it from its siblings ("Click 1", "Click 2")."""
    return word if re.search(r'\d$', word) else word + ''.join(' ' + n for n in re.findall(r'\d+', re.search(r'[\d_]*$', vid).group()))


def comment_word(c):
    c = re.split(r'[，,。；;：:（(\n]|\*/', c.strip())[0].strip()
    c = re.sub(r'[\'"\\@?<>&]', '', c).strip()
    c = re.sub(r'^(?:.*点击)?\s*(.+?)\s*按钮$', r'\1', c)  # a button's comment names it before its kind, after the step (点击搜索按钮: 搜索)
    c = c.upper() if re.fullmatch(r'[A-Za-z]{2}', c) else c  # two letters are an abbreviation, read in capitals (//ai: AI)
    if not c or len(c) > 16 or re.search(r'[={}]|todo|fixme', c, re.I) or not re.search(r'[^\x00-\x7f]|[A-Za-z]{3}|^[A-Z]{2}$', c): return None
    if c in ('跳转', '获取权限'): return None  # a step any control's code may take (jump, ask a permission) names no control
    return c


START = re.compile(r'(?:Intent\s*\(|\.\s*start\w*\s*\()[^;]*?\b(\w+)\.class\b')  # a case's started screen (startNewActivity(.., X.class)
MISNAMED = set()  # rule 20: the clicked views whose id's word names the screen that another case starts
COMMENTED = set()  # rule 25: the clicked views that read a branch's comment, their field's or their id's other words
BACKDROPS = set()  # rule 27: the clicked backdrops that only close their dialog (tv_dialog_bg): they read none
CLOSES = ('关闭', '关闭弹窗')  # rule 27: the comments beside a backdrop's case that say only that it closes: no word of it
LINKS = set()  # rule 28: the texts whose code only sets their own text again (underlined: tv_dialog_quantity)
SHOWN = {}  # rule 28: {id: word} of the texts the code shows only for a test that its comments name (getFree() == 10: 免费)


def screen_word(path, name):
    """Rule 20: the word of a screen: the comment over its class (// 背包; 积分商城 -Integral: 积分商城), else its name's
    words after its kind (Act_Selfie_Works: Selfie works)."""
    raw = open(path, encoding='utf-8', errors='replace').read() if path else ''
    m = re.search(r'(?://([^\n]*)|/\*\*?\s*\**\s*([^\n]*)(?:[^*]|\*(?!/))*\*/)\s*(?:public\s+)?(?:final\s+|abstract\s+)*class\s+%s\b' % name, raw)
    return (m and comment_word(re.split(r'\s+-', re.sub(r'^@\w+\s+', '', m.group(1) or m.group(2)))[0])) or ' '.join(name.split('_')[1:]).capitalize()


def reported(sc, f, n):
    """Rule 15: the comment that opens the case (or branch) for position n in the listener that a caller (the first by
    path) hands f's dialog (new Dialog_Low_Power(.., new OnItemSelectedListener() {.. case 1: //免费充电)"""
    for g in sorted(sc.files, key=lambda x: x.path):
        for m in re.finditer(r'\bnew\s+%s\s*\([^;{]*\{' % os.path.basename(f.path)[:-5], g.t):
            body = open(g.path, encoding='utf-8', errors='replace').read()[m.end():next((b for a, b in g.pairs if a == m.end() - 1), m.end())]
            c = re.search(r'(?:\bcase\s+%s\s*:|==\s*%s\s*\)\s*\{)\s*//([^\n]*)' % (n, n), body)
            c = c and comment_word(re.split(r'\s{2,}', c.group(1).strip())[-1])  # its last phrase (余额不足   跳充值界面)
            if c: return c
    return None


def called_word(raw, body):
    """Rule 15: the comment over the first method of the file that a case's body calls (network_useActProp(): /** 使用行动力道具 */)."""
    for n in re.findall(r'\b(\w+)\s*\(', body):
        m = re.search(r'(?://([^\n]*)\n|/\*\*?\s*\**\s*([^\n]*)(?:[^*]|\*(?!/))*\*/)\s*(?:(?:private|protected|public|static|final)\s+)*(?!(?:else|new|return)\b)[\w.<>\[\]]+\s+%s\s*\([^;{]*\{' % n, raw)
        if m: return comment_word(m.group(1) or m.group(2))
    return None


def branches(f):
    """The ids that a file's switch cases name (case R.id.X: or ->), and those its if-chains name (vId == R.id.X, R.id.X == vId, rule 25):
    (id, the end of its case or condition, the end of its body, whether an if names it)."""
    for m in re.finditer(r'\bcase\s+(?:[\w.]*\.)?R\.id\.(\w+)\s*(?::|->\s*(\{))', f.t):  # an arrow's case ends with its block
        yield m.group(1), m.end(), next((b for a, b in f.pairs if a == m.start(2)), 0) if m.group(2) else f.t.find('break;', m.end()), False
    for m in re.finditer(r'\bif\s*\(((?:\s*(?:\|\|\s*)?(?:[\w.()]+\s*==\s*(?:[\w.]*\.)?R\.id\.\w+|(?:[\w.]*\.)?R\.id\.\w+\s*==\s*[\w.()]+))+)\s*\)\s*\{', f.t):
        end = next((b for a, b in f.pairs if a == m.end() - 1), len(f.t))
        for vid in re.findall(r'R\.id\.(\w+)', m.group(1)): yield vid, m.end(), end, True


def clicks(sc):
    """Per source group: {id: word} of the views it sets a click listener on, the ids whose text it sets,
    the ids it gives a picture (setImage..., Glide's into), {id: word} of the title bars whose right text's
    click it listens for and never gives a word (the comment above the listener, else the right text's id) and
    the title bars whose back control's click it listens for (rule 9)."""
    out, texted, pictured = collections.defaultdict(dict), collections.defaultdict(set), collections.defaultdict(set)
    right, back = collections.defaultdict(dict), collections.defaultdict(set)
    screens = {os.path.basename(f.path)[:-5]: f.path for f in sc.files}
    given = collections.defaultdict(dict)  # rule 31: {id: word} each group's dialog takes from its callers' setter or its sentence
    tests, shown = collections.defaultdict(set), collections.defaultdict(set)  # rule 28: what the comments call a test (if (..getFree() == 10){//免费)
    raws = {f.path: open(f.path, encoding='utf-8', errors='replace').read() for f in sc.files}
    for f in sc.files:
        for m in re.finditer(r'\b(\w+\s*\(\s*\)\s*==\s*\d+)\s*\)\s*\{[ \t]*//([^\n]*)', raws[f.path]):
            tests[re.sub(r'\s', '', m.group(1))].add(comment_word(m.group(2)))
    for g, fs in sc.groups.items():
        bind, fields = bindings(fs, 'findViewById|getView'), {}
        for f in fs:
            raw = raws[f.path]
            got = set()
            for m in re.finditer(r'(\w+)\s*\)?\s*\.\s*setOnClickListener\(', f.t):
                got |= bind.get(m.group(1), set())
            got |= set(re.findall(r'R\.id\.(\w+)\s*\)\s*\.\s*setOnClickListener\(', f.t))
            for m in re.finditer(r'(\w+)\s*\.\s*setText\(\s*(\w*)', f.t):  # rule 28: its own text set again is not the code's
                own = m.group(2) and re.search(r'\b%s\s*=[^;]*\b%s\s*\.\s*getText\(' % (m.group(2), m.group(1)), f.t)
                (LINKS if own else texted[g]).update(bind.get(m.group(1), set()))
            for m in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?VISIBLE\s*\)', f.t):  # rule 28: the test of the block showing it
                o = max((a for a, b in f.pairs if a < m.start() < b), default=0)
                t = re.search(r'\b(\w+\s*\(\s*\)\s*==\s*\d+)\s*\)\s*$', f.t[max(0, o - 200):o])
                ws = tests.get(re.sub(r'\s', '', t.group(1)), set()) if t else set()
                for i in bind.get(m.group(1), ()): shown[i].add(min(ws) if len(ws) == 1 else None)
            texted[g] |= set(re.findall(r'setText\(\s*(?:[\w.]*\.)?R\.id\.(\w+)', f.t))
            for m in re.finditer(r'(\w+)\s*\.\s*setImage(?:Bitmap|Resource|Drawable|URI)\(|\.into\(\s*(?:\w+\.)*(\w+)\s*\)', f.t):
                pictured[g] |= bind.get(m.group(1) or m.group(2), set())
            for vid in got: out[g].setdefault(vid, None)
            for m in re.finditer(r'\b(\w+)\s*\(\s*String\s+\w+\s*,\s*View\.OnClickListener\s+(\w+)\s*\)\s*\{', f.t):  # rule 31: a view whose
                fld = re.search(r'(\w+)\s*=\s*%s\s*;' % m.group(2), f.t[m.end():next(b for a, b in f.pairs if a == m.end() - 1)])  # tap goes to the
                told = {s for h in sc.files for n in re.finditer(r'\b(\w+)\s*=\s*new\s+%s\s*\(' % os.path.basename(f.path)[:-5], h.t)  # listener a setter
                        for s in re.findall(r'\b%s\s*\.\s*%s\(\s*"([^"]*)"' % (n.group(1), m.group(1)), raws[h.path][slice(*h.method(n.start()))])}  # takes
                for v in re.finditer(r'(\w+)\s*\.\s*setOnClickListener\(\s*new\s+View\.OnClickListener\s*\(\s*\)\s*\{', f.t) if fld and len(told) == 1 else ():
                    if re.search(r'\b%s\s*\.\s*onClick\(' % fld.group(1), f.t[v.end():next(b for a, b in f.pairs if a == v.end() - 1)]):
                        for vid in bind.get(v.group(1), ()):  # with a text reads the text its callers pass (setNeutralButton("取消", ..))
                            if comment_word(min(told)): out[g][vid] = given[g][vid] = comment_word(min(told)); COMMENTED.add(vid)
            for m in re.finditer(r'(\w+)\s*\.\s*setOnTouchListener\(\s*new\s+View\.OnTouchListener\s*\(\s*\)\s*\{[^}]*?return\s+(?:\w+\s*\.\s*)+onTouchEvent\(', f.t):
                MARKS.update(bind.get(m.group(1), ()))  # rule 17: a row's mark
            for w in ASK.findall(raw):  # rule 17: the choices it listens on read what its words ask to tick
                for m in re.finditer(r'(\w+)\s*\.\s*setOnCheckedChangeListener\(', f.t): TICKED.update((i, w) for i in bind.get(m.group(1), ()))
            paired = {}  # rule 15: controls named by a colour only (dialog_tv_use_yellow): does each case only close?
            shut = {}  # rule 31: does each case only close its dialog?
            called = {}  # rule 15: and the comment over the method of the file that each one's case calls
            starts = {}  # rule 20: the screens each case starts
            alike = []  # rule 25: the ids an onClick's cases and branches name
            said = collections.defaultdict(set)  # rule 25: the id words an onClick's earlier cases read, and the comments that open cases
            lay = {w for n in re.findall(r'R\.layout\.(\w+)', f.t) for w in words(n).lower().split()}  # rule 27: the words of the layouts it inflates (cl_dialog_ten)
            opens = collections.Counter(comment_word(c) for c in re.findall(r'\bcase\s+[\w.]+\s*:[ \t]*\n\s*//([^\n]*)', raw))
            for vid, at, end, cond in branches(f):
                mo = f.method(at)[0]
                if not re.search(r'\bonClick\s*\([^{]*$', f.t[max(0, mo - 200):mo]): continue
                line, nxt = (raw[at:].split('\n', 2) + [''])[:2]
                cm = re.match(r'(?:\s*case\s+[\w.]+\s*:)*\s*(?://|/\*)(.*)', line)
                nx = re.match(r'\s*(?://|/\*)(.*)', nxt)
                again = (idword(vid) in said[mo] or part_word(vid) == vid) and bool(nx) and opens[comment_word(nx.group(1))] == 1
                said[mo].add(idword(vid))
                if not cm and (action(vid) or cond or again):  # rule 13: else the comment that opens the case (取关); rule 25: an if's,
                    # if alone on its line (//跳转积分商城, not //当选择后，发布选择), and a case's whose id's word an earlier case's
                    # reads, or whose id names nothing but kinds (img_bg: //事件对话), if it opens no other case (//全部提现, not //跳转更多)
                    cm = re.match(r'\s*(?://|/\*)(.*)', nxt)
                    if cm and cond and (line.strip() or comment_word(cm.group(1)) != cm.group(1).strip()): cm = None
                word = comment_word(cm.group(1)) if cm else None
                ls = raw.rfind('\n', 0, at)  # rule 28: a link reads what the comment over its case opens (// Opens the guide page and ..: Guide page)
                over = vid in LINKS and re.match(r'\s*//\s*(?:Opens\s+(?:the\s+)?)?(.*?)(?:\s+and\s.*|\.)?\s*$', raw[raw.rfind('\n', 0, ls) + 1:ls])
                word = word or (over and comment_word(over.group(1)) and comment_word(over.group(1)).capitalize()) or None  # None: no word yet
                if (cond or again or re.fullmatch(r'[A-Z]{2}', word or '')) and word: COMMENTED.add(vid)  # and a two-letter one, once read as its id
                if not word and PICKER.search(vid):  # rule 14: else the title the picker's case gives the dialog it opens (请选择类型), numbered as its id
                    d = re.search(r'\bnew\s+\w*Dialog\w*\s*\([^;{]*?"', f.t[at:end])
                    word = d and comment_word(re.match(r'"([^"]*)"', raw[at + d.end() - 1:]).group(1))
                    word = word and numbered(word, vid)
                body = f.t[at:end]
                starts[vid] = START.findall(body)
                if re.search(r'\.add\(\s*"[^"]+"\s*\)[\s\S]*\bnew\s+\w*Dialog\w*\s*\(', body) and any(re.search(r'\b%s\s*\.\s*setText\(' % re.escape(v), body) for v, ids in bind.items() if vid in ids):
                    PICKED.add(vid)
                told = re.search(r'\w+\s*\.\s*on\w+\(\s*(\d+)\s*[,)]', body) if not word and COLOURED.search(vid) else None
                if told: word = reported(sc, f, told.group(1))  # rule 15: one that tells its listener a position reads what a caller does with it
                if not word and COLOURED.search(vid):
                    paired[vid] = re.sub(r'\s', '', body) in ('dismiss();', 'finish();')
                    called[vid] = called_word(raw, body)
                ws = set(words(vid).lower().split())  # rule 27: an id that names only the dialog's box: its kind, dialog or bg, and its layout's words
                shut[vid] = re.sub(r'\s', '', body) in ('dismiss();', 'this.dismiss();')
                if (not word or word in CLOSES) and shut[vid] and ws & {'dialog', 'bg'} and ws - NOISE <= lay:
                    BACKDROPS.add(vid); word = None  # rule 27: a backdrop that only closes its dialog (tv_dialog_bg, ll_dialog_bg://关闭弹窗) reads none
                if out[g].get(vid) is None: out[g][vid] = word
                alike.append(vid)
            step = re.search(r'\.\s*setText\([^;]*?[，,]\s*(\w+?)将会', raw)  # rule 31: a dialog's one control that goes on where another
            goes = [v for v, s in shut.items() if not s]  # only closes reads what its sentence says going on leads to (继续翻牌子将会…)
            if step and len(goes) == 1 and any(shut.values()) and out[g].get(goes[0]) is None:
                out[g][goes[0]] = given[g][goes[0]] = step.group(1); COMMENTED.add(goes[0])
            alike = [v for v in alike if re.search(r'_[Cc]lick$', v)]
            for vid in alike if len(alike) > 1 else ():  # rule 25: ids that end alike in click, their kind (tv_earn_integral_click,
                w = ' '.join(x for x in words(vid[:-6]).lower().split() if x not in NOISE)  # tv_Withdrawal_click), read their other words
                if out[g].get(vid) is None and w: out[g][vid] = w.capitalize(); COMMENTED.add(vid)
            for m in re.finditer(r'^[ \t]*(?:\w+\s+)*[\w.<>]+\s+(\w+)\s*;[ \t]*//([^\n]*)', raw, re.M):
                fields[m.group(1)] = m.group(2)  # rule 25: the comment beside a field (//领取 按钮)
            for vid, closes in paired.items():  # the one that only closes reads Cancel, the other Confirm
                if any(paired.values()) and out[g].get(vid) is None: out[g][vid] = 'Cancel' if closes else 'Confirm'
                if out[g].get(vid) is None: out[g][vid] = called[vid]  # else the comment over the method its case calls (使用行动力道具)
            for vid, own in starts.items():  # rule 20: one whose id's word names the screen another case starts, or that names
                w = part_word(vid).split()[0].lower()  # none (all its parts kinds: tv_bg_button), reads its own's
                if out[g].get(vid) is None and own and (part_word(vid) == vid or not any(w in c.lower() for c in own) and
                                                        any(w in c.lower().split('_') for v, o in starts.items() if v != vid for c in o)):
                    out[g][vid] = screen_word(screens.get(own[0]), own[0])
                    MISNAMED.add(vid)
            for m in re.finditer(r'(\w+)\s*\.\s*setTitleRigthListener\(', f.t):
                if any(re.search(r'\b%s\s*\.\s*setRightText\(\s*(?!null\b)' % m.group(1), g2.t) for g2 in fs): continue
                ls = raw.rfind('\n', 0, m.start())
                cm = re.match(r'\s*(?://|/\*)(.*)', raw[raw.rfind('\n', 0, ls) + 1:ls])
                for vid in bind.get(m.group(1), ()):
                    right[g][vid] = (comment_word(cm.group(1)) if cm else None) or idword('tv_titleBar_rightText')
            for m in re.finditer(r'(\w+)\s*\.\s*setGoBackBtnListener\(', f.t): back[g] |= bind.get(m.group(1), set())
        for v, c in fields.items():  # rule 25: a clicked view whose id ends in its kind (dialog_shopSuccess_btn) and that no case or
            word = comment_word(c)  # branch names reads the comment beside its field, less its kind's word
            for vid in bind.get(v, ()):
                if out[g].get(vid, '') is None and word and vid.split('_')[-1].lower() in ('btn', 'bt', 'but', 'button'): out[g][vid] = word; COMMENTED.add(vid)
    gets = {m.group(1) for f in sc.files for m in re.finditer(r'\.\s*(\w+)\s*\(\s*\)\s*\.\s*setOnClickListener\(', f.t)}
    for g, fs in sc.groups.items():  # a view that another class clicks through its class's getter (getSendImg(): the pia chat's send image)
        bind = bindings(fs, 'findViewById|getView')
        for m in (m for f in fs for m in re.finditer(r'\b(\w+)\s*\(\s*\)\s*\{\s*return\s+(\w+)\s*;\s*\}', f.t) if m.group(1) in gets):
            for vid in bind.get(m.group(2), ()): out[g].setdefault(vid, None)
    SHOWN.update((i, min(w)) for i, w in shown.items() if len(w) == 1 and None not in w)
    for g, ws in given.items():  # rule 31: a dialog whose controls are another's pair (the turn's cancel and cover) reads its words where its code gives none
        for h in out if len(out[g]) > 1 else ():
            if h != g and set(out[h]) == set(out[g]): out[h].update((vid, out[h].get(vid) or w) for vid, w in ws.items())
    return out, texted, pictured, right, back


def kind(sc, tag):
    name = tag
    for _ in range(10):
        s = name.split('.')[-1].split('$')[-1]
        if s in TEXT_BASES: return 'text'
        if s in IMAGE_BASES: return 'image'
        if s == 'View': return 'view'
        if s in BOX_BASES and not BIG.search(tag): return 'box'
        if s in ('EditText', 'AppCompatEditText'): return 'edit'
        if name not in sc.sup: return None
        name = sc.sup[name]
    return None


def label_xml(ind, word, extra=''):
    return ('%s<TextView%s\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n'
            '%s    android:minWidth="40dp"\n%s    android:minHeight="32dp"\n%s    android:gravity="center"\n'
            '%s    android:padding="4dp"\n%s    android:textColor="#000000"\n%s    android:text="%s" />\n'
            % ((ind, extra) + (ind,) * 8 + (word,)))


def indent_of(text, e):
    return text[text.rfind('\n', 0, e['start']) + 1:e['start']]


def controls_pass(sc, text, click, texted, pinned):
    """Rules 2 and 3: a clicked view with no text of its own shows a word; a plain View or ImageView that
    nothing sizes gets a small fixed size and a solid placeholder colour, but a chart (a view that draws its words
    about a centre it takes from its size, onSizeChanged: RadarView) is as wide as its box and CHART_DP tall."""
    root, edits = parse_xml(text), []
    if not root: return text
    need_app = False
    for e in walk(root):
        e['choice'] = 'android:id' in e['attrs'] and bool({b.split('.')[-1] for b in bases(sc, e['tag'])} & CHOICES)
    for e in walk(root):
        a, vid = e['attrs'], e['attrs'].get('android:id', '').split('/')[-1]
        k = kind(sc, e['tag']) if e is not root else None
        word = click.get(vid) if vid in click else None
        word = (word or numbered(idword(vid), vid)) if vid in click and not set(bases(sc, e['tag'])) & sc.draws and 'android:src' not in a else None
        word = word or (SHOWN.get(vid) if k == 'text' and vid not in texted else None)  # rule 28: a text shown for a named test reads its name
        tag = text[e['start']:e['tag_end']]
        ind = indent_of(text, e)
        kid = e['kids'][0] if len(e['kids']) == 2 and 'android:id' not in a and e['tag'].endswith('ConstraintLayout') else None
        arrow = kid and kid['attrs'].get('android:id', '').split('/')[-1] in sc.unseen and ARROWS.get(e['kids'][1]['attrs'].get('android:text'))
        if kid and (set(bases(sc, kid['tag'])) & sc.draws or arrow) and e['kids'][1]['attrs'].get('android:id') == \
                '@+id/label_' + kid['attrs'].get('android:id', '').split('/')[-1]:
            # an earlier run's word over a view that draws its own (a progress's count), or over a gallery's arrow or a Delete
            # that the code hides with INVISIBLE (rule 19): the view stands alone again, showing its triangle or cross
            new = set_attrs(text[kid['start']:kid['end']], [(n, v) for n, v in a.items() if n.split(':')[-1].startswith('layout_')
                                                           and n not in ('android:layout_width', 'android:layout_height')] +
                            ([('android:src', arrow)] if arrow else []))
            edits.append((e['start'], e['end'], '\n'.join(l.strip() if i == 0 else ind + '    ' + l.strip() for i, l in enumerate(new.split('\n')))))
            continue
        if e['tag'] == 'com.google.android.material.tabs.TabLayout' and 'app:tabMode' not in a:
            need_app = True  # each tab as wide as its word: a fixed tab row in a narrow window breaks the words
            edits.append((e['start'], e['tag_end'], set_attrs(tag, [('app:tabMode', 'scrollable')])))
        elif e['tag'] in BANNERS and a.get('android:layout_height', 'wrap_content') == 'wrap_content':
            # a banner's pager fills all the height it is offered: the banner keeps a banner's size
            edits.append((e['start'], e['tag_end'], set_attrs(tag, [('android:layout_width', 'match_parent'), ('android:layout_height', '120dp')])))
        elif k == 'edit' and vid and e['self'] and a.get('android:layout_width', 'wrap_content') == 'wrap_content' and 'android:hint' not in a:
            # an empty field is as wide as its hint, the id's word
            edits.append((e['start'], e['tag_end'], set_attrs(tag, [('android:minWidth', '120dp'), ('android:hint', numbered(idword(vid), vid))])))
        elif e['choice'] and vid not in texted and not click.get(vid) and a.get('android:text', '') != choice_word(e) and \
                ('android:text' not in a or a['android:text'] == numbered(idword(vid), vid) and
                 [x['attrs'].get('android:text') for x in e['parent']['kids'] if x['choice']].count(a['android:text']) > 1
                 or a['android:text'] == choice_word(e, True)):
            # rule 17: a choice the code gives no word reads its id's (an earlier run's word from the id that its sibling
            # choices read too gives way: rb_mic_rg_switch and rb_speaker_switch read Switch, now Mic and Speaker), or what
            # its screen asks to tick (an earlier run's id word gives way: Login, now 同意)
            w = choice_word(e)
            edits.append((e['start'], e['tag_end'], set_attrs(tag, [('android:text', w)] if w else [], [] if w else ['android:text'])))
        elif k == 'text' and word and 'android:text' not in a and (vid not in texted or PICKER.search(vid) or vid in PICKED) and \
                a.get('android:hint') in (None, numbered(idword(vid), vid) if vid in texted else None) and a.get('android:hint') != word:
            # rule 14: a picker (its id says select, choose, choice or pick, or its case lists words in a dialog that writes the pick on it) that the code fills once a pick is made reads its word
            # (its case's comment, else the title it gives the dialog it opens, else its id's) as a hint until then, as an
            # empty field does; the id's word of an earlier run gives way to the code's
            bg = [] if 'android:background' in a else [('android:background', rgb(hue_rgb(vid, 0.85)))]
            bg += [] if 'android:textColor' in a else [('android:textColor', '#000000')]
            edits.append((e['start'], e['tag_end'], set_attrs(tag, [('android:hint' if vid in texted else 'android:text', word)] + bg)))
        elif k == 'box' and word and e['self']:
            new = set_attrs(tag, [] if 'android:background' in a else [('android:background', rgb(hue_rgb(vid, 0.85)))])
            new = new[:-2].rstrip() + '>\n' + label_xml(ind + '    ', word) + ind + '</%s>' % e['tag']
            edits.append((e['start'], e['end'], new))
        elif k in ('image', 'view') and e['self']:
            old = e['parent'] if a.get('android:layout_alignBottom', '') == '@+id/label_' + vid else None
            over = [x for x in walk(root) if all(x['attrs'].get('app:layout_constraint%s_to%sOf' % (s, s)) == '@id/' + vid for s in ('Start', 'End', 'Top', 'Bottom'))]
            lab = [x for x in e['parent']['kids'] if x['attrs'].get('android:id') == '@+id/label_' + vid and (x['attrs'].get('android:layout_width') == '0dp'
                   or x['attrs'].get('app:layout_constrainedWidth') == 'true')] if e['parent'] else []
            sets = [(d, room(a[d], least)) for d, least in (('android:layout_width', word_room(lab[0]['attrs'].get('android:text', ''), lab[0]['attrs'])),
                                                           ('android:layout_height', '32dp')) if d in a and room(a[d], least) != a[d]] if lab else []
            if old is None and sets: edits.append((e['start'], e['tag_end'], set_attrs(tag, sets)))  # rule 21: the word laid over it whole
            if old is None and ('"@+id/label_%s"' % vid in text or over): continue  # labelled already: its word, or the code's own text laid over it
            bg = [] if 'android:background' in a or 'android:src' in a else [('android:background', rgb(state_colour(vid or e['tag'])))]
            arrow = [('android:src', ARROWS[word])] if word in ARROWS and vid in sc.unseen else []  # rule 19: its triangle or cross, not a word
            word = None if arrow else word
            if old is not None:  # the word of an earlier run, in a RelativeLayout that the view follows: rewritten as below
                word = [k for k in old['kids'] if k['attrs'].get('android:id') == '@+id/label_' + vid][0]['attrs']['android:text']
                a, ind = dict(old['attrs'], **{n: v for n, v in a.items() if not n.split(':')[-1].startswith('layout_')}), indent_of(text, old)
                tag = set_attrs(tag, drop=['android:layout_align' + s for s in ('Left', 'Top', 'Right', 'Bottom')])
            if word and (vid not in pinned or old is not None) and e['parent']:
                # a ConstraintLayout holds the view and its word laid over it: the word takes the view's bounds,
                # and so vanishes with it when the code hides the view (GONE)
                lid = 'label_' + vid
                outer = [(n, v) for n, v in a.items() if n.split(':')[-1].startswith('layout_') and
                         n not in ('android:layout_width', 'android:layout_height')]
                w = a.get('android:layout_width', 'wrap_content'); h = a.get('android:layout_height', 'wrap_content')
                inner = set_attrs(tag, [('android:layout_width', word_width(word) if w == 'wrap_content' else room(w, word_width(word))),
                                        ('android:layout_height', '32dp' if h == 'wrap_content' else room(h, '32dp'))] +
                                  (bg if not bg else [('android:background', rgb(hue_rgb(vid, 0.8)))]), [n for n, _ in outer])
                inner = '\n'.join(ind + '    ' + l.strip() if i == 0 else ind + '        ' + l.strip() for i, l in enumerate(inner.split('\n')))
                head = ind + '<androidx.constraintlayout.widget.ConstraintLayout'
                for n, v in [('android:layout_width', 'match_parent' if w == 'match_parent' else 'wrap_content'),
                             ('android:layout_height', 'match_parent' if h == 'match_parent' else 'wrap_content')] + outer:
                    head += '\n%s    %s="%s"' % (ind, n, v)
                lab = set_attrs(label_xml(ind + '    ', word, ' android:id="@+id/%s"' % lid).rstrip('\n'),
                                [('android:layout_width', '0dp'), ('android:layout_height', '0dp')] +
                                [('app:layout_constraint%s_to%sOf' % (s, s), '@id/' + vid) for s in ('Start', 'End', 'Top', 'Bottom')],
                                ['android:minWidth', 'android:minHeight'])
                new = head + '>\n' + inner + '\n' + lab + '\n' + ind + '</androidx.constraintlayout.widget.ConstraintLayout>'
                o = old or e
                edits.append((o['start'] - len(ind), o['end'], new))
                need_app = True
                continue
            if word and vid in pinned and e['parent'] and '"@+id/label_%s"' % vid not in text:
                # the code casts this view's layout params to its parent's: the word is a sibling, laid over
                # the view in a RelativeLayout or ConstraintLayout (the view a little larger), else beside it
                p, lid = e['parent']['tag'].split('.')[-1], 'label_' + vid
                lab = label_xml(ind, word, ' android:id="@+id/%s"' % lid).rstrip('\n')
                over = {'RelativeLayout': [('android:layout_align' + s, '@id/' + vid) for s in ('Left', 'Top', 'Right', 'Bottom')],
                        'ConstraintLayout': [('android:layout_width', '0dp'), ('android:layout_height', '0dp')] +
                        [('app:layout_constraint%s_to%sOf' % (s, s), '@id/' + vid) for s in ('Start', 'End', 'Top', 'Bottom')]}.get(p)
                if over:
                    lab = set_attrs(lab, over)
                    size = [(d, v) for d, v in (('android:layout_width', '96dp'), ('android:layout_height', '40dp'))
                            if a.get(d, 'wrap_content') in ('wrap_content', '32dp')]
                    bg = [('android:background', rgb(hue_rgb(vid, 0.8)))] if a.get('android:background', rgb(state_colour(vid))) == rgb(state_colour(vid)) else []
                    edits.append((e['start'], e['end'], set_attrs(tag, size + bg) + '\n' + lab))
                    need_app = need_app or p == 'ConstraintLayout'
                else:
                    size = [(d, '32dp') for d in ('android:layout_width', 'android:layout_height') if a.get(d, 'wrap_content') == 'wrap_content']
                    edits.append((e['start'], e['end'], set_attrs(tag, size + bg) + '\n' + lab))
                continue
            if set(bases(sc, e['tag'])) & sc.charts and all(a.get(d, 'wrap_content') in ('wrap_content', '32dp') for d in ('android:layout_width', 'android:layout_height')):
                # a chart (it lays its words out about a centre it takes from its size) is as wide as its box and a chart's height, on no placeholder colour
                edits.append((e['start'], e['tag_end'], set_attrs(tag, [('android:layout_width', 'match_parent'), ('android:layout_height', '%ddp' % CHART_DP)],
                                                                  ['android:background'] if a.get('android:background') == rgb(state_colour(vid)) else [])))
                continue
            size = [(d, '32dp') for d in ('android:layout_width', 'android:layout_height') if a.get(d, 'wrap_content') == 'wrap_content']
            if size or arrow: edits.append((e['start'], e['tag_end'], set_attrs(tag, size + bg + arrow)))
    if need_app and 'xmlns:app=' not in text[:root['tag_end']]:
        edits.append((root['start'], root['tag_end'], set_attrs(text[root['start']:root['tag_end']], [('xmlns:app', APP)])))
    return splice(text, edits)


def height_dp(e):
    if e['attrs'].get('android:visibility') == 'gone': return 0
    m = re.match(r'([1-9]\d*)dp$', e['attrs'].get('android:layout_height', ''))
    if m: return int(m.group(1))
    return ROOM_DP if is_room(e) else 40


def is_room(e):
    if e['tag'].endswith('.ViewPager_NestedCustomize'): return False  # in a scroll it takes its tallest page's height
    return bool(BIG.search(e['tag'])) or e['tag'] == 'SlidingDrawer' or (e['tag'] == 'FrameLayout' and 'android:id' in e['attrs'])


def wraps(e, name):
    """A list, or a frame that holds a fragment or nothing, is as tall as its content in a scroll (of layout name)."""
    if any((name, k['attrs'].get('android:id', '').split('/')[-1]) in FIXED for k in walk(e)): return False
    return bool(re.search(r'Recycler|SmartRefresh', e['tag'])) or e['tag'] == 'FrameLayout'


def scroll_pass(text, name):
    """Rule 4: a screen whose views don't fit the window scrolls; lists and the frames that hold a fragment or
    nothing are as tall as their content there (an earlier run's fixed room, 200dp, too); a pager, whose page is
    a screen, is as tall as the window (so was 200dp); web and video views and the views of FIXED keep a fixed room
    (those of this layout: the code that fixes a view's size fixes it in its own layouts, not in another's of that id).
    A scroll view of the code's own that the first run laid empty (Act_MyGuard's scrollView, which its code scrolls to
    its foot) is that scroll, holding the page, in place of a NestedScrollView (an earlier run's, one a refresh layout
    holds too, gives way to it)."""
    root = parse_xml(text)
    a = root['attrs'] if root else {}
    if not root or root['tag'] != 'LinearLayout' or a.get('android:orientation') != 'vertical' or \
            a.get('android:layout_height') != 'match_parent' or not root['kids']:
        return text
    kids = root['kids']
    page = lambda k: k['tag'] == SCROLLER and 'android:id' not in k['attrs'] or k['attrs'].get('android:fillViewport') == 'true' and scrolls(k)
    held = len(kids) == 1 and kids[0]['tag'].endswith('SmartRefreshLayout') and len(kids[0]['kids']) == 1  # refresh_holds_scroll's page
    ns = kids[0]['kids'][0] if held else kids[0]
    done = len(kids) == 1 and page(ns) and len(ns['kids']) == 1
    if done: kids = ns['kids'][0]['kids']
    elif sum(height_dp(k) for k in kids) <= WINDOW_DP and sum(is_room(k) and wraps(k, name) and 'android:layout_weight' in k['attrs'] for k in kids) < 2:
        return text  # it fits, unless lists share it by weight: each gets a part, so rows of one are cut while another's room stands empty
    own = [k for k in kids if k['self'] and scrolls(k)]
    own = own[0] if len(own) == 1 else None
    edits = [(text.rfind('\n', 0, own['start']), own['end'], '')] if own else []
    for k in [k for k in kids if k is not own]:
        h = k['attrs'].get('android:layout_height', '')
        if is_room(k) and wraps(k, name) and h != 'wrap_content' and (h == '%ddp' % ROOM_DP or not re.match(r'[1-9]\d*dp$', h)):
            drop = ['android:layout_weight'] + (['android:background'] if k['attrs'].get('android:background') == '#F0F0F0' else [])
            edits.append((k['start'], k['tag_end'], set_attrs(text[k['start']:k['tag_end']], [('android:layout_height', 'wrap_content')], drop)))
        elif is_room(k) and not wraps(k, name) and (not re.match(r'[1-9]\d*dp$', h) or 'Pager' in k['tag'] and h == '%ddp' % ROOM_DP):
            tag = text[k['start']:k['tag_end']]
            bg = [] if 'android:background' in k['attrs'] else [('android:background', '#F0F0F0')]  # the room shows when empty
            room = WINDOW_DP if 'Pager' in k['tag'] else ROOM_DP
            edits.append((k['start'], k['tag_end'], set_attrs(tag, [('android:layout_height', '%ddp' % room)] + bg, ['android:layout_weight'])))
    head, close = '    <%s\n        android:layout_width="match_parent"\n        android:layout_height="match_parent"\n' \
                  '        android:fillViewport="true">' % SCROLLER, SCROLLER
    if own:
        head, close = reindented(text[own['start']:own['end'] - 2].rstrip() + '>', indent_of(text, own), '    '), own['tag']
        head = set_attrs(head, [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent'), ('android:fillViewport', 'true')],
                         ['android:layout_weight'] + (['android:background'] if own['attrs'].get('android:background') == '#F0F0F0' else []))
    if done and own:  # an earlier run's scroll gives way to it
        edits += [(ns['start'], ns['tag_end'], head[4:].replace('\n    ', '\n' + indent_of(text, ns))), (text.rfind('</', 0, ns['end']), ns['end'], '</%s>' % close)]
    text = splice(text, edits)
    if done: return refresh_holds_scroll(text, name)
    root = parse_xml(text)
    s = text.rfind('\n', 0, root['kids'][0]['start']) + 1
    e = root['kids'][-1]['end']
    body = '\n'.join('        ' + l if l.strip() else l for l in text[s:e].split('\n'))
    new = ('%s\n        <LinearLayout\n            android:layout_width="match_parent"\n'
           '            android:layout_height="wrap_content"\n            android:orientation="vertical">\n%s\n'
           '        </LinearLayout>\n    </%s>' % (head, body, close))
    return refresh_holds_scroll(text[:s] + new + text[e:], name)


def scrolls(e):
    """A vertical scroll view of the code's own (its id: scrollView, a MyScrollView)."""
    return 'android:id' in e['attrs'] and e['tag'].endswith('ScrollView') and not re.search(r'Horizontal|HV', e['tag'])


def refresh_holds_scroll(text, name):
    """Rule 4, a screen's scroll with a refresh layout in it: the refresh layout holds that scroll (as tall as the
    screen, not as its rows), its own view laid in its place there (a list as tall as its rows, a FIXED one in its
    room; a scroll view of the code's own is the screen's scroll), so a pull starts at the page's top and a drag up
    at its end loads more, with many rows or none, whichever of the page's lists its listeners load. One that the code
    hides (HIDDEN) stays in its place holding its own list, so the page stays when it goes."""
    root = parse_xml(text)
    ns = root['kids'][0]
    box = ns['kids'][0]
    srl = next((k for k in box['kids'] if k['tag'].endswith('SmartRefreshLayout')), None)
    if not srl or (name, srl['attrs'].get('android:id', '').split('/')[-1]) in HIDDEN: return text
    ind = indent_of(text, ns)
    own = srl['kids'][0] if srl['kids'] else None
    mine = own is not None and own['self'] and 'ScrollView' in own['tag']
    fill = [('android:layout_height', 'match_parent')]
    if mine:
        page = set_attrs(text[own['start']:own['tag_end'] - 2].rstrip() + '>', fill + [('android:fillViewport', 'true')])
        page, close, own_text = reindented(page, indent_of(text, own), ind + '    '), own['tag'], ''
    else:
        page, close, own_text = reindented(text[ns['start']:ns['tag_end']], ind, ind + '    '), ns['tag'], ''
        if own is not None:
            h = [('android:layout_height', 'wrap_content')] if wraps(own, name) else \
                [('android:layout_height', '%ddp' % ROOM_DP)] + ([] if 'android:background' in own['attrs'] else [('android:background', '#F0F0F0')])
            own_text = indent_of(text, own) + set_attrs(text[own['start']:own['tag_end']], h, ['android:layout_weight']) + text[own['tag_end']:own['end']]
    head = set_attrs(text[srl['start']:srl['tag_end']], fill, ['android:layout_weight'] + (['android:background'] if srl['attrs'].get('android:background') == '#F0F0F0' else []))
    deeper = lambda t: '\n'.join('    ' + l if l.strip() else l for l in t.split('\n'))
    line = text.rfind('\n', 0, srl['start']) + 1
    body = deeper(text[text.rfind('\n', 0, box['kids'][0]['start']) + 1:line]) + own_text + deeper(text[srl['end']:box['kids'][-1]['end']])
    body = '\n'.join(l for l in body.split('\n') if l.strip())
    new = '%s\n%s\n%s\n%s\n%s        </LinearLayout>\n%s    </%s>\n%s</%s>' % (
        reindented(head, indent_of(text, srl), ind), page, reindented(text[box['start']:box['tag_end']], indent_of(text, box), ind + '        '),
        body, ind, ind, close, ind, srl['tag'])
    return text[:text.rfind('\n', 0, ns['start']) + 1] + new + text[ns['end']:]


def bindings(fs, calls='findViewById'):
    """{variable: ids} of the views a source group's files bind to variables (v = ...findViewById(R.id.x))."""
    bind = collections.defaultdict(set)
    for f in fs:
        for m in re.finditer(r'(\w+)\s*=[^;=]*?(?:%s)\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)' % calls, f.t):
            bind[m.group(1)].add(m.group(2))
    return bind


def unity_ids(sc):
    """The ids of the views that the code hands the Unity player to (initUnityPlugin(container))."""
    out = set()
    for fs in sc.groups.values():
        names = {m.group(1) for f in fs for m in re.finditer(r'\binitUnityPlugin\(\s*(\w+)\s*\)', f.t)}
        bind = bindings(fs)
        out |= {i for n in names for i in bind.get(n, ())}
    return out


def unity_pass(text, ids):
    """Rule 5: the view that holds the Unity player fills the window behind the screen's controls, which
    are drawn over it as over a 3D scene (a RelativeLayout root: the container first, then the old root)."""
    root = parse_xml(text)
    hit = [e for e in walk(root) if e is not root and e['attrs'].get('android:id', '').split('/')[-1] in ids] if root else []
    if not hit or (root['tag'] == 'RelativeLayout' and root['kids'][0] is hit[0]): return text
    c, m = hit[0], hit[0]
    if m['parent'] is not root and 'android:id' not in m['parent']['attrs'] and len(m['parent']['kids']) == 1:
        m = m['parent']  # the plain wrapper a pinned container was given goes with it
    s = text.rfind('\n', 0, m['start']) + 1
    box = set_attrs(text[c['start']:c['end']], [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')])
    box = '\n'.join('    ' + l.strip() if i == 0 else '        ' + l.strip() for i, l in enumerate(box.split('\n')))
    e = text.find('\n', m['end'])
    text = text[:s] + text[e + 1 if e >= 0 and not text[m['end']:e].strip() else m['end']:]
    root = parse_xml(text)
    head = text[root['start']:root['tag_end']]
    ns = re.findall(r'\s(xmlns:\w+="[^"]*")', head)
    old = set_attrs(head, [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')], [n.split('=')[0] for n in ns])
    body = (old + text[root['tag_end']:root['end']]).split('\n')
    new = ('<RelativeLayout %s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent">\n%s\n%s\n</RelativeLayout>'
           % ('\n    '.join(ns), box, '\n'.join('    ' + l if l.strip() else l for l in body)))
    return text[:root['start']] + new + text[root['end']:]


def picture_pass(text, pictured, rounds, sized):
    """Rule 6: a view that the code gives a picture draws it at its start (fitStart), and the word laid over the
    view lies after the picture (marginStart, the view's height), over the room the view is widened by, so the
    picture is seen beside the word, not under it, and a tap on the word still reaches the view; a view whose class
    clips its picture to a circle about its centre (rounds) shows it whole there (centerInside), the word before it
    and as much room after it. The word is as wide as its text, keeps the view's colour behind it, and is as tall as
    the view, so it goes with the view when the code hides it (GONE). A view whose size the code sets (sized) keeps
    it, its word over it; a word given a margin by hand stays as it is."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        vid, a = e['attrs'].get('android:id', '').split('/')[-1], e['attrs']
        if not (vid.startswith('label_') and vid[6:] in pictured and not {'android:layout_marginStart', 'android:layout_marginEnd'} & set(a) and
                a.get('app:layout_constraintStart_toStartOf') == a.get('app:layout_constraintEnd_toEndOf') == '@id/' + vid[6:]):
            continue
        sets = [('android:layout_width', 'wrap_content'), ('android:layout_height', '0dp'),
                ('app:layout_constrainedWidth', 'true'), ('android:background', rgb(hue_rgb(vid[6:], 0.8)))]
        v = [k for k in e['parent']['kids'] if k['attrs'].get('android:id') == '@+id/' + vid[6:]]
        w, h = [re.fullmatch(r'(\d+)dp', v[0]['attrs'].get(d, '')) if v else None for d in ('android:layout_width', 'android:layout_height')]
        if w and h and vid[6:] not in sized:
            w, h, r = int(w.group(1)), int(h.group(1)), v[0]['tag'] in rounds
            edits.append((v[0]['start'], v[0]['tag_end'], set_attrs(text[v[0]['start']:v[0]['tag_end']], [
                ('android:layout_width', '%ddp' % ((2 * w if r else w) + h)), ('android:scaleType', 'centerInside' if r else 'fitStart')])))
            sets.append(('android:layout_marginEnd', '%ddp' % (w + h)) if r else ('android:layout_marginStart', '%ddp' % h))
        edits.append((e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], sets)))
    return splice(text, edits)


def row_pass(text):
    """Rule 7: in a ConstraintLayout, the views that no constraint places lie in a row, each after the one
    before it, instead of over each other at its top left corner."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        if not e['tag'].endswith('ConstraintLayout') or any(k['tag'].endswith('.Flow') for k in e['kids']): continue
        free = [k for k in e['kids'] if not any(n.startswith('app:layout_constraint') and n.endswith('Of') for n in k['attrs'])]
        if len(free) < 2 or not all('android:id' in k['attrs'] for k in free): continue
        for a, b in zip(free, free[1:]):
            edits.append((b['start'], b['tag_end'], set_attrs(text[b['start']:b['tag_end']], [
                ('app:layout_constraintStart_toEndOf', '@id/' + a['attrs']['android:id'].split('/')[-1])])))
    if edits and 'xmlns:app=' not in text[:root['tag_end']]:
        edits.append((root['start'], root['tag_end'], set_attrs(text[root['start']:root['tag_end']], [('xmlns:app', APP)])))
    return splice(text, edits)


def titlebar_pass(text):
    """Rule 8: a title bar's views lie in rows across the bar (a ConstraintLayout whose Flow wraps them), not in
    a column down the screen; a wrapper that gives a view its word takes an id after that view."""
    root = parse_xml(text)
    if not root or root['tag'] != 'LinearLayout' or root['attrs'].get('android:orientation') != 'vertical' or not root['kids']:
        return text
    ids, edits = [], []
    for k in root['kids']:
        vid = k['attrs'].get('android:id', '').split('/')[-1]
        if not vid:
            inner = k['kids'][0]['attrs'].get('android:id', '').split('/')[-1] if k['kids'] else ''
            if not inner: return text
            vid = 'box_' + inner
            edits.append((k['start'], k['tag_end'], set_attrs(text[k['start']:k['tag_end']], [('android:id', '@+id/' + vid)])))
        ids.append(vid)
    ind = indent_of(text, root['kids'][0])
    flow = [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
            ('app:constraint_referenced_ids', ','.join(ids)), ('app:flow_wrapMode', 'chain'),
            ('app:flow_horizontalStyle', 'packed'), ('app:flow_horizontalBias', '0'), ('app:flow_horizontalGap', '4dp'),
            ('app:layout_constraintTop_toTopOf', 'parent'), ('app:layout_constraintStart_toStartOf', 'parent')]
    flow = ind + '<androidx.constraintlayout.helper.widget.Flow' + ''.join('\n%s    %s="%s"' % (ind, n, v) for n, v in flow) + ' />\n'
    head = set_attrs(text[root['start']:root['tag_end']], [] if 'xmlns:app=' in text[:root['tag_end']] else [('xmlns:app', APP)],
                     ['android:orientation'])
    edits.append((root['start'], root['tag_end'], '<androidx.constraintlayout.widget.ConstraintLayout' + head[len('<LinearLayout'):]))
    close = text.rfind('</LinearLayout>', 0, root['end'])
    edits.append((close, root['end'], flow + '</androidx.constraintlayout.widget.ConstraintLayout>'))
    return splice(text, edits)


def right_pass(text, right, back):
    """Rule 9: a title bar shows its right text only with a word, so one whose screen listens for that text's
    click and never gives it a word gets one in the layout; and it shows its back control only when the layout
    enables it, so one whose screen listens for that control's click enables it."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        vid = e['attrs'].get('android:id', '').split('/')[-1]
        sets = [('app:titleBar_rightText', right[vid])] if vid in right and 'app:titleBar_rightText' not in e['attrs'] else []
        sets += [('app:titleBar_isEnabledGoBack', 'true')] if vid in back and 'app:titleBar_isEnabledGoBack' not in e['attrs'] else []
        if e['tag'].endswith('.View_TitleBar') and sets:
            edits.append((e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], sets)))
    if edits and 'xmlns:app=' not in text[:root['tag_end']]:
        edits.append((root['start'], root['tag_end'], set_attrs(text[root['start']:root['tag_end']], [('xmlns:app', APP)])))
    return splice(text, edits)


def back_pass(text):
    """Rule 12: a back control (or the word laid over it) that an earlier run gave its id's last part ("Play",
    "Theatre", "Grey") reads Back, as idword now gives it; words from the code's comments and by hand stay."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        vid = re.sub(r'^label_', '', e['attrs'].get('android:id', '').split('/')[-1])
        if BACK.search(vid) and e['attrs'].get('android:text') == numbered(part_word(vid), vid) != numbered(idword(vid), vid):
            edits.append((e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], [('android:text', numbered(idword(vid), vid))])))
    return splice(text, edits)


def act_pass(text, click):
    """Rule 13: the word that an earlier run gave a control whose id names its action (its id's last part:
    "Others", "Follow", "Theatre"; laid over it, its own text, or the word in it) reads the comment that opens
    its case in onClick (取关, 添加关注), else that action, as controls_pass now gives it, and so does a dialog's pair
    named by colour ("Yellow", "Blue": Cancel, Confirm, or what a caller does with the position each tells; rule 15), and a
    backdrop that only closes its dialog reads none (rule 27); a view sized for the old word (and the room its picture
    takes beside it, rule 6) is sized for the new one, and one smaller than the new word and that room gives way to them."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        own = e['attrs'].get('android:id', '').split('/')[-1]
        box = e['parent']['attrs'].get('android:id', '').split('/')[-1] if e['parent'] and len(e['parent']['kids']) == 1 else ''
        vid = re.sub(r'^label_', '', own) if own else box
        old, word = numbered((idword if vid in COMMENTED else part_word)(vid), vid), click.get(vid) or numbered(idword(vid), vid)
        old = e['attrs']['android:text'] if vid in BACKDROPS and e['attrs'].get('android:text') in CLOSES else old  # rule 27: its case's 关闭弹窗
        if not (action(vid) or COLOURED.search(vid) or vid in MISNAMED | COMMENTED | BACKDROPS) or e['attrs'].get('android:text') != old or word == old: continue
        if not word:  # rule 27: a backdrop's word goes, with the colour laid behind it, as a run now lays it (its box empty)
            t = e['parent'] if box and not own else e
            tag = set_attrs(text[t['start']:t['tag_end']], drop=['android:text', 'android:textColor'] + ['android:background'] * (t['attrs'].get('android:background') == rgb(hue_rgb(vid, 0.85))))
            edits.append((t['start'], t['end'], tag if t['self'] else tag[:-1].rstrip() + ' />'))
            continue
        edits.append((e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], [('android:text', word)])))
        for v in (e['parent']['kids'] if own.startswith('label_') else ()):
            w, new = v['attrs'].get('android:layout_width'), word_room(word, e['attrs'])
            if v['attrs'].get('android:id') == '@+id/' + vid and (w == word_room(old, e['attrs']) or room(w, new) != w):
                edits.append((v['start'], v['tag_end'], set_attrs(text[v['start']:v['tag_end']], [('android:layout_width', new)])))
    return splice(text, edits)


def behind_pass(sc, text, click, fs):
    """Rule 27: a backdrop that only closes its dialog (BACKDROPS: it reads no word) fills the vertical box it lies in,
    behind that box's other views, so that a finger's tap on the dialog's empty area is a tap on it and one on a control
    reaches the control: a box holds those views (a vertical LinearLayout in itself, else in a vertical LinearLayout),
    any other view lies first in a FrameLayout, under a vertical LinearLayout that holds them. The placeholder colour
    that another screen's code gave its id (BG_IDS) goes where the dialog's own code (fs) never reads its background,
    so the dialog's pictures show on the window behind it."""
    root = parse_xml(text)
    for e in (walk(root) if root else ()):
        vid, p = e['attrs'].get('android:id', '').split('/')[-1], e['parent']
        if not (vid in BACKDROPS and vid in click and not click[vid] and not e['kids'] and p and p['tag'] == 'LinearLayout'
                and p['attrs'].get('android:orientation') == 'vertical' and len(p['kids']) > 1):
            continue
        ind, others, box = indent_of(text, e), [k for k in p['kids'] if k is not e], kind(sc, e['tag']) == 'box'
        lin = box and e['tag'] == 'LinearLayout' and e['attrs'].get('android:orientation') == 'vertical'
        inner = ''.join(reindented(text[k['start']:k['end']], indent_of(text, k), ind + ('    ' if lin else '        ')) + '\n' for k in others)
        if not lin:
            inner = ('%s    <LinearLayout\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n'
                     '%s        android:orientation="vertical">\n' % ((ind,) * 4) + inner + ind + '    </LinearLayout>\n')
        read = any(re.search(r'\b%s\s*\.\s*getBackground\(' % v, f.t) for v, ids in bindings(fs).items() if vid in ids for f in fs)
        fill = set_attrs(text[e['start']:e['tag_end']], [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')],
                         ['android:background'] * (e['attrs'].get('android:background') == rgb(state_colour(vid)) and not read))
        if box:
            new = (fill[:-2].rstrip() + '>' if e['self'] else fill) + '\n' + inner + ind + '</%s>' % e['tag']
        else:
            new = ('<FrameLayout\n%s    android:layout_width="match_parent"\n%s    android:layout_height="match_parent">\n' % (ind, ind) +
                   reindented(fill + text[e['tag_end']:e['end']], ind, ind + '    ') + '\n' + inner + ind + '</FrameLayout>')
        return splice(text, [(text.rfind('\n', 0, k['start']), k['end'], '') for k in others] + [(e['start'], e['end'], new)])
    return text


ROW = re.compile(r'(?:^|_)(?:[Rr]oot(?:View)?|container|item)(?:_click)?$|^adaItem_\w*[a-z]Item$')  # an id that names the row itself (an adapter's adaItem_legionMemberItem too), or its tap area (ll_item_click)


def whole_pass(text, click):
    """Rule 16: in a row or an IM card (a vertical LinearLayout with no id of its own), the box that the
    code listens on and whose id names the row itself (theatre_RootView, adaItem_joinRecord_container,
    adaItem_clubList_item, adaItem_legionMemberItem, a card's rl_item; or its tap area, ll_item_click) holds the row's views in place of the word an earlier run gave it, so that a tap
    anywhere on the row is a tap on it; a box that lays its views out otherwise holds them in a vertical LinearLayout.
    The ground laid behind that word goes with it, so the row's words lie on the screen's ground."""
    root = parse_xml(text)
    a = root['attrs'] if root else {}
    if not root or root['tag'] != 'LinearLayout' or a.get('android:orientation') != 'vertical' or 'android:id' in a:
        return text
    for e in root['kids']:
        vid = e['attrs'].get('android:id', '').split('/')[-1]
        word = click.get(vid) or numbered(idword(vid), vid)
        ground = ['android:background'] * (e['attrs'].get('android:background') == rgb(hue_rgb(vid, 0.85)))
        if ground and vid in click and ROW.search(vid) and len(root['kids']) == 1:  # a row that an earlier run gave its views
            return splice(text, [(e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], drop=ground))])
        if not (vid in click and ROW.search(vid) and len(e['kids']) == 1 and e['kids'][0]['tag'] == 'TextView'
                and 'android:id' not in e['kids'][0]['attrs'] and e['kids'][0]['attrs'].get('android:text') == word):
            continue
        ind, others = indent_of(text, e), [k for k in root['kids'] if k is not e]
        lin = e['tag'] == 'LinearLayout' and e['attrs'].get('android:orientation') == 'vertical'
        inner = ''.join(reindented(text[k['start']:k['end']], indent_of(text, k), ind + ('    ' if lin else '        ')) + '\n' for k in others)
        if not lin:
            inner = (ind + '    <LinearLayout\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n'
                     '%s        android:orientation="vertical">\n' % (ind, ind, ind) + inner + ind + '    </LinearLayout>\n')
        tag = set_attrs(text[e['start']:e['tag_end']], [('android:layout_width', 'match_parent')], ground)
        edits = [(text.rfind('\n', 0, k['start']), k['end'], '') for k in others]
        edits.append((e['start'], e['end'], tag + '\n' + inner + ind + '</%s>' % e['tag']))
        return splice(text, edits)
    return text


def across_rows(sc):
    """Rule 18: the layouts that the code lays out only as the rows of horizontal lists: a list given a horizontal
    layout manager (new XLayoutManager(..., HORIZONTAL ...), or one set to HORIZONTAL), or laid horizontal in its
    layout with none set by the code, and not paged page by page (a snap helper attached: a page fills the list); its
    adapter's class inflates them, and no adapter of another list does."""
    laid = set()
    d = os.path.join(RES, 'layout')
    for fn in sorted(os.listdir(d)):
        for e in walk(parse_xml(open(os.path.join(d, fn), encoding='utf-8').read()) or {'kids': []}):
            if 'Recycler' in e.get('tag', '') and e['attrs'].get('android:orientation') == 'horizontal':
                laid.add(e['attrs'].get('android:id', '').split('/')[-1])
    spans = {f.pkg + '.' + c[0]: (f, c) for f in sc.files for c in f.classes}
    seen = collections.defaultdict(set)  # layout -> is each list it is a row of horizontal?
    for fs in sc.groups.values():
        bind, across, managed, lists = bindings(fs), set(), set(), set()
        for f in fs:
            across |= set(re.findall(r'(\w+)\s*=\s*new\s+\w*LayoutManager\s*\([^;]*?HORIZONTAL', f.t))
            across |= set(re.findall(r'(\w+)\s*\.\s*setOrientation\(\s*[\w.]*HORIZONTAL\s*\)', f.t))
        for f in fs:
            for m in re.finditer(r'(\w+)\s*\.\s*setLayoutManager\(\s*(new\s+\w*LayoutManager\s*\([^;]*?HORIZONTAL|(\w+)\s*\))?', f.t):
                managed.add(m.group(1))
                if m.group(2) and (m.group(3) is None or m.group(3) in across): lists.add(m.group(1))
        lists |= {v for v, ids in bind.items() if ids & laid and v not in managed}
        lists -= {m for f in fs for m in re.findall(r'attachToRecyclerView\(\s*(?:\w+\.)*(\w+)\s*\)', f.t)}
        for v, lay in adapted(sc, fs, spans): seen[lay].add(v in lists)
    return {lay for lay, h in seen.items() if h == {True}}


def adapted(sc, fs, spans):
    """(list, layout): each list that a source group gives an adapter, with each layout that the adapter's class inflates."""
    for f in fs:
        for m in re.finditer(r'(\w+)\s*\.\s*setAdapter\(\s*(?:new\s+(\w+)|(\w+))', f.t):
            t = m.group(2) or (sc.decl_type(f, m.group(3), m.start()) or (None,))[0]
            f2, c = spans.get(sc.resolve(f, t) if t else '', (None, None))
            for lay in set(re.findall(r'R\.layout\.(\w+)', f2.t[c[1]:c[2]])) if f2 else ():
                yield m.group(1), lay


def galleries(f):
    """The lists that a file pages card by card: a snap helper attached, and smooth scrolls."""
    return [m.group(1) for m in re.finditer(r'attachToRecyclerView\(\s*(?:\w+\.)?(\w+)\s*\)', f.t) if re.search(r'\b%s\s*\.\s*smoothScrollToPosition\(' % m.group(1), f.t)]


def stacked_dp(e):
    """About how tall a view stands with its views one under another in a vertical LinearLayout, else over each other
    (a fixed height, a line of 22dp for a view of none, nothing for a gone one)."""
    a = e['attrs']
    if a.get('android:visibility') == 'gone': return 0
    m = re.match(r'(\d+)dp$', a.get('android:layout_height', ''))
    if m: return int(m.group(1))
    hs = [stacked_dp(k) for k in e['kids']] or [22]
    return sum(hs) if e['tag'] == 'LinearLayout' and a.get('android:orientation') == 'vertical' else max(hs)


def tall_cards(sc):
    """Rule 23: the layouts that the code lays out only as the cards of galleries it pages card by card, whose views,
    one under another, stand taller than a gallery's room (ROOM_DP): their views lie in rows across the card, as a
    title bar's (rule 8), so the card fits its room (the story picker's like count and cover). A card with a view that
    takes all the room it is offered (a plain View's subclass with no size and no onMeasure of its own) stays a column."""
    spans = {f.pkg + '.' + c[0]: (f, c) for f in sc.files for c in f.classes}
    measured = {k for k, (f, c) in spans.items() if re.search(r'\bvoid\s+onMeasure\(', f.t[c[1]:c[2]])}
    seen = collections.defaultdict(set)
    for fs in sc.groups.values():
        paged = {v for f in fs for v in galleries(f)}
        for v, lay in adapted(sc, fs, spans): seen[lay].add(v in paged)
    out = set()
    for lay in (lay for lay, h in seen.items() if h == {True} and os.path.exists(os.path.join(RES, 'layout', lay + '.xml'))):
        root = parse_xml(open(os.path.join(RES, 'layout', lay + '.xml'), encoding='utf-8').read())
        fills = [e for e in walk(root) if bases(sc, e['tag'])[-1] == 'View' and e['tag'] != 'View' and not set(bases(sc, e['tag'])) & measured
                 and e['attrs'].get('android:layout_height', 'wrap_content') == 'wrap_content']
        if stacked_dp(root) > ROOM_DP and not fills: out.add(lay)
    return out


def across_pass(text):
    """Rule 18: a row of a horizontal list is as wide as its content, so the rows after it show beside it."""
    root = parse_xml(text)
    if not root or root['attrs'].get('android:layout_width') != 'match_parent': return text
    return text[:root['start']] + set_attrs(text[root['start']:root['tag_end']], [('android:layout_width', 'wrap_content')]) + text[root['tag_end']:]


def make_visible(sc):
    """Every layout shows its controls: a view the code sets a click listener on and that shows no text of
    its own shows a word (the comment beside its case in onClick or its if-chain's branch, else a button's field's,
    else its id; none over a view whose class draws its own words, and an earlier run's word over one goes); a plain View or ImageView
    that nothing sizes is a small solid shape; a banner keeps a banner's height; a screen that doesn't fit the
    window scrolls; the Unity player's view lies behind the controls; a word over a picture keeps its colour;
    views that no constraint places lie in a row; a title bar's views lie in rows; a title bar's right text that
    the screen listens for shows a word, and its back control that the screen listens for shows; a row's box that
    names the row holds the row's views; a row of a horizontal list that the code does not page is as wide as its content;
    a backdrop that only closes its dialog fills its box behind the box's other views."""
    click, texted, pictured, right, back = clicks(sc)
    sc.pictured = set().union(*pictured.values())  # rule 24: the views the code gives a picture
    fq_group = {f.pkg + '.' + c[0]: f.group for f in sc.files for c in f.classes}
    users = collections.defaultdict(set)
    for f in sc.files:
        for name in set(re.findall(r'(?<![\w$.])R\.layout\.(\w+)', f.t)) | set(re.findall(r'\bapp\.R\.layout\.(\w+)', f.t)):
            users[name].add(f.group)
            for c in f.classes:  # the base classes' listeners count too
                k = f.pkg + '.' + c[0]
                for _ in range(6):
                    k = sc.sup.get(k)
                    if k in fq_group: users[name].add(fq_group[k])
    pinned, unity = set(sc.pinned), unity_ids(sc)
    # rule 19: the views the code hides with INVISIBLE, which keeps their room, and so a word laid over them: a gallery's
    # arrow shows a triangle that points its way (as the wardrobe's do), a Delete a cross, its own picture, which goes and comes with it
    sc.unseen = set()
    for fs in sc.groups.values():
        hid = {m for f in fs for m in re.findall(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?INVISIBLE\s*\)', f.t)}
        sc.unseen |= {i for v, ids in bindings(fs, 'findViewById|getView').items() if v in hid for i in ids}
    sc.draws = {f.pkg + '.' + c[0] for f in sc.files for c in f.classes if re.search(r'\.\s*drawText\(', f.t[c[1]:c[2]])}
    sc.charts = {k for f in sc.files for c in f.classes for k in [f.pkg + '.' + c[0]] if k in sc.draws and re.search(r'\bvoid\s+onSizeChanged\(', f.t[c[1]:c[2]])}
    rounds = {f.pkg + '.' + c[0] for f in sc.files for c in f.classes if all(re.search(r'\.\s*%s\(' % m, f.t[c[1]:c[2]]) for m in ('addCircle', 'clipPath'))}
    rounds |= {t for t in sc.sup if set(bases(sc, t)) & rounds}
    sized = set()  # views whose size the code sets through their layout params (p = v.getLayoutParams(); p.width = ...)
    for fs in sc.groups.values():
        bind = bindings(fs)
        for f in fs:
            for m in re.finditer(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:\w+\s*\.\s*)?(\w+)\s*\.\s*getLayoutParams\(\)', f.t):
                if re.search(r'\b%s\s*\.\s*(?:width|height)\s*=[^=]' % m.group(1), f.t[m.end():f.method(m.start())[1]]):
                    sized |= bind.get(m.group(2), set())
    # the views that keep a fixed room in a scroll: frames the code puts a view into (addView), lists it says are of a
    # fixed size, galleries it pages card by card (a snap helper, and smooth scrolls that lay the new cards out at once
    # against the list's old height), and lists given a layout manager of the tree's own that does not measure its rows
    # (no isAutoMeasureEnabled), each in the layouts of the code that holds it
    lms = {f.pkg + '.' + c[0] for f in sc.files for c in f.classes if 'isAutoMeasureEnabled' not in f.t and
           re.search(r'\bclass\s+%s\s+extends\s+(?:RecyclerView\.)?LayoutManager\b' % c[0], f.t)}
    while {a for a, b in sc.sup.items() if b in lms} - lms: lms |= {a for a, b in sc.sup.items() if b in lms}
    lms = {x.split('.')[-1] for x in lms}
    for g, fs in sc.groups.items():
        bind = bindings(fs)
        for f in fs:
            held = [m.group(1) for m in re.finditer(r'(\w+)\s*\.\s*(?:addView\(|setHasFixedSize\(\s*true)', f.t)]
            held += galleries(f)
            held += [m.group(1) for m in re.finditer(r'\(\s*(\w+)\s*,\s*new\s+(\w+)\s*\(', f.t) if m.group(2) in lms]
            for m in re.finditer(r'(\w+)\s*\.\s*setLayoutManager\(\s*(?:new\s+)?(\w+)', f.t):
                t = m.group(2) if m.group(2) in lms else (sc.decl_type(f, m.group(2), m.start()) or ('',))[0]
                if t.split('.')[-1] in lms: held.append(m.group(1))
            FIXED.update((l, i) for v in held for i in bind.get(v, ()) for l in users if g in users[l])
            hid = re.findall(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?GONE\s*\)', f.t)
            HIDDEN.update((l, i) for v in hid for i in bind.get(v, ()) for l in users if g in users[l])
    # a layout a custom view inflates into itself fills that view, which its own layout params size
    own = {m for f in sc.files for m in re.findall(r'inflate\(\s*(?:\w+\s*,\s*)?(?:[\w.]*\.)?R\.layout\.(\w+)\s*,\s*this\s*[,)]', f.t)}
    across, cards = across_rows(sc), tall_cards(sc)
    d = os.path.join(RES, 'layout')
    for fn in sorted(os.listdir(d)):
        name, path = fn[:-4], os.path.join(d, fn)
        cl, tx, pic, rt, bk = {}, set(), set(), {}, set()
        for g in sorted(users.get(name, ())):
            rt.update(right[g])
            bk |= back[g]
            for v, w in click[g].items():
                if cl.get(v) is None: cl[v] = w
            tx |= texted[g]
            pic |= pictured[g]
        text = open(path, encoding='utf-8').read()
        new = whole_pass(act_pass(controls_pass(sc, text, cl, tx, pinned), cl), cl)
        root = parse_xml(new)
        if name in own and root and root['attrs'].get('android:layout_height') == 'match_parent':
            new = new[:root['start']] + set_attrs(new[root['start']:root['tag_end']], [('android:layout_height', 'wrap_content')]) + new[root['tag_end']:]
        if name in own and 'titlebar' in name: new = titlebar_pass(new)
        if name in across: new = across_pass(new)
        if name in cards: new = titlebar_pass(new)
        new = unity_pass(scroll_pass(row_pass(picture_pass(right_pass(new, rt, bk), pic, rounds, sized)), name), unity)
        new = behind_pass(sc, new, cl, [f for g in sorted(users.get(name, ())) for f in sc.groups[g]])
        if new != text: open(path, 'w', encoding='utf-8').write(new)


# --- Result tabs lie in one row over the lists they switch, under the text field (run before make_visible) ---
def call_text(t, p):
    """The text of a call from its opening parenthesis at p to the one that closes it."""
    n = 0
    for i in range(p, len(t)):
        n += {'(': 1, ')': -1}.get(t[i], 0)
        if not n: return t[p:i + 1]
    return t[p:]


def tab_strips(sc):
    """{layout: (tabs, box, lists, field, controls, rows)} of a screen's result tabs: a list that the code gives no layout
    manager, whose adapter's listener shows one of the screen's other lists and hides the rest (the search's
    rec_titleList), the box that the code shows in the block that hands that adapter its rows (rl_allListBg), the lists
    the listener switches, the one text field whose listeners show or hide views (the search's field; 搜索, 清除内容), and
    the layouts of the tabs' rows."""
    out, spans = {}, {f.pkg + '.' + c[0]: (f, c) for f in sc.files for c in f.classes}
    for fs in sc.groups.values():
        bind = bindings(fs)
        for f in fs:
            for m in re.finditer(r'(\w+)\s*\.\s*setAdapter\(\s*(\w+)\s*\)', f.t):
                tabs, ad = m.groups()
                if re.search(r'\b%s\s*\.\s*setLayoutManager\(' % tabs, f.t): continue
                shown = {v for l in re.finditer(r'\b%s\s*\.\s*set\w*Listener\(' % ad, f.t)
                         for v in re.findall(r'(\w+)\s*\.\s*setVisibility\(', call_text(f.t, l.end() - 1))}
                lists = [v for v in shown if v != tabs and re.search(r'\b%s\s*\.\s*setAdapter\(' % v, f.t)]
                boxes = set()
                for v in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?VISIBLE\s*\)', f.t):
                    a, z = max((pr for pr in f.pairs if pr[0] < v.start() < pr[1]), default=(0, 0))
                    if re.search(r'\b%s\s*\.\s*set\w*Data\w*\(' % ad, f.t[a:z]): boxes.add(v.group(1))
                fields = collections.defaultdict(set)
                for v in re.finditer(r'(\w+)\s*\.\s*(?:addTextChangedListener|setOnFocusChangeListener|setOnEditorActionListener)\(', f.t):
                    fields[v.group(1)] |= set(re.findall(r'(\w+)\s*\.\s*setVisibility\(', call_text(f.t, v.end() - 1)))
                fields = {v: c for v, c in fields.items() if c}
                if len(lists) < 2 or len(boxes - set(lists)) != 1 or len(fields) != 1: continue
                (field, controls), = fields.items()
                ids = lambda vs: [i for v in sorted(vs) for i in sorted(bind.get(v, ()))]
                for name in set(re.findall(r'(?<![\w$.])R\.layout\.(\w+)', f.t)):
                    out[name] = (ids([tabs]), ids(boxes - set(lists)), ids(lists), ids([field]), set(ids(controls)),
                                 {lay for v, lay in adapted(sc, fs, spans) if v == tabs})
    return out


def tab_strip_pass(sc):
    """Rule 34 (tab_row), and a tab's row keeps 8 dp after its word, so the words of the row stand apart (用户 剧本)."""
    for name, strip in sorted(tab_strips(sc).items()):
        for lay in sorted(strip[-1]) + [name]:
            path = os.path.join(RES, 'layout', lay + '.xml')
            text = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
            root = parse_xml(text)
            if lay == name: new = tab_row(text, *strip[:-1])
            elif root and not any(a.startswith('android:padding') for a in root['attrs']):
                new = text[:root['start']] + set_attrs(text[root['start']:root['tag_end']], [('android:paddingEnd', '8dp')]) + text[root['tag_end']:]
            else: new = text
            if new != text: open(path, 'w', encoding='utf-8').write(new)


def tab_row(text, tabs, box, lists, field, controls):
    """Rule 34: the result tabs (tab_strips) lie as a row, horizontal, across their box, which is as wide as the screen
    (rule 18 then makes each tab as wide as its word); that box and the lists the tabs switch lie directly under the text field and the views beside it that its listeners
    show or hide (the search's 搜索 and 清除内容), ahead of the screen's other views (its four 选择模块 choosers): so after a
    search the tabs and the first rows are in the window together, and a tab is a tap away from its rows."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    root = parse_xml(text)
    el = {vid(e): e for e in walk(root)} if root else {}
    if not all(len(x) == 1 and x[0] in el for x in (tabs, box, field)) or not lists or not all(i in el for i in lists): return text
    t, b, f = el[tabs[0]], el[box[0]], el[field[0]]
    moved = [b] + sorted((el[i] for i in lists), key=lambda e: e['start'])
    if any(x is not t for e in moved for x in walk(e) if x is not e) or f['parent'] is None or f['parent'] in moved: return text
    sib = f['parent']['kids']
    anchor = max([k for k in sib[sib.index(f):] if k is f or any(vid(x) in controls for x in walk(k))], key=sib.index)
    if anchor in moved: return text
    ind = indent_of(text, f)
    head = set_attrs(text[b['start']:b['tag_end']], [('android:layout_width', 'match_parent')])
    head = reindented(head[:-2].rstrip() + '>' if b['self'] else head, indent_of(text, b), ind)
    row = reindented(set_attrs(text[t['start']:t['tag_end']], [('android:layout_height', 'wrap_content'), ('android:orientation', 'horizontal')]) + text[t['tag_end']:t['end']], indent_of(text, t), ind + '    ')
    block = '\n'.join([head, row, '%s</%s>' % (ind, b['tag'])] + [reindented(text[e['start']:e['end']], indent_of(text, e), ind) for e in moved[1:]])
    edits = [(text.rfind('\n', 0, e['start']), e['end'], '') for e in moved + ([] if t['parent'] is b else [t])]
    return splice(text, edits + [(anchor['end'], anchor['end'], '\n' + block)])


# --- A player panel's alerts hold their controls (self-contained, run before make_visible) ---
ALERT_KIDS = {'wifiAlert': ('confirmHigh', 'confirmLow'), 'alert': ('alertContent', 'alertConfirm')}
QUALITY = {'confirmHigh': '高清', 'confirmLow': '标清'}  # resType 0 sets up the first url, 1 the _L one


def alert_pass(text):
    """Rule 11: a player panel's alert (<panel>_wifiAlert, <panel>_alert), the box its control shows and hides,
    holds the controls named after it (<panel>_confirmHigh and _confirmLow; _alertContent and _alertConfirm)
    instead of leaving them beside it over the video, and is gone until the code shows it; the quality pair,
    which the code gives no word, reads 高清 and 标清 in place of the word "Confirm" from the ids."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        vid = e['attrs'].get('android:id', '').split('/')[-1]
        box = next((b for b in ALERT_KIDS if vid.endswith('_' + b)), None)
        if not box or not e['self']: continue
        pre = vid[:-len(box)]
        kids = [k for k in walk(root) if k['attrs'].get('android:id', '').split('/')[-1] in {pre + n for n in ALERT_KIDS[box]}]
        if not kids: continue
        ind, inner = indent_of(text, e), ''
        for k in kids:
            kind_, body = indent_of(text, k), text[k['start']:k['end']]
            word = QUALITY.get(k['attrs']['android:id'].split('/')[-1][len(pre):])
            if word and k['attrs'].get('android:text', 'Confirm').startswith('Confirm'):
                body = set_attrs(body[:k['tag_end'] - k['start']], [('android:text', word)]) + body[k['tag_end'] - k['start']:]
            inner += reindented(body, kind_, ind + '    ') + '\n'
            end = k['end'] + (1 if text[k['end']:k['end'] + 1] == '\n' else 0)
            edits.append((k['start'] - len(kind_), end, ''))
        head = set_attrs(text[e['start']:e['tag_end']], [('android:visibility', 'gone')])
        edits.append((e['start'], e['end'], head[:-2].rstrip() + '>\n' + inner + ind + '</%s>' % e['tag']))
    return splice(text, edits)


# --- A picture the code places in its slot lies in that slot (run after make_visible) ---
SLOT_DP = 64  # the room at a slot's foot that its picture fills when not lifted


def id_words(vid):
    return [w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z0-9])|(?<=[A-Z])(?=[A-Z][a-z])', vid) if w and w.lower() not in NOISE]


def lifts(sc):
    """{id: dp} of the views whose layout params, cast to their box's, the code gives a negative top margin
    (Act_MyGuard.showCover: setMargins(0, DisplayUtil.dip2px(this, -100), 0, 0)): the most it lifts each."""
    out = {}
    arg = r'(?:[^,()]|\([^()]*\))+'
    for fs in sc.groups.values():
        bind = bindings(fs)
        for f in fs:
            for m in re.finditer(r'(\w+)\s*=\s*\(\s*[\w.]+\.LayoutParams\s*\)\s*(\w+)\s*\.\s*getLayoutParams\(\)', f.t):
                body = f.t[m.end():f.method(m.start())[1]]
                for s in re.finditer(r'\b%s\s*\.\s*setMargins\(\s*%s,(%s)' % (re.escape(m.group(1)), arg, arg), body):
                    n = re.search(r'-\s*(\d+)', s.group(1))
                    for vid in bind.get(m.group(2), ()) if n else ():
                        out[vid] = max(out.get(vid, 0), int(n.group(1)))
    return out


def slot_pass(text, pinned, lift):
    """Rule 22: a view whose layout params the code casts to its box's class (img_cover1's RelativeLayout.LayoutParams),
    which the first run laid with the others in one shared box, lies in the box of that class named for it (img_coverBg1:
    its id's words less its kind's), and so does the box named after it and its number (its badge, cl_coverTopBg1): the
    view fills the room at the box's foot (SLOT_DP), the box's word and the badge beside it; where the code lifts the view
    by a negative top margin (lift), the box holds that room above it too, into which the view grows and at whose top the
    badge lies, so the picture the code lifts is seen in its slot."""
    root = parse_xml(text)
    named = [e for e in walk(root) if 'android:id' in e['attrs']] if root else []
    edits = []
    for w in (walk(root) if root else ()):
        if w is root or 'android:id' in w['attrs'] or not w['kids'] or \
                not all(k['attrs'].get('android:id', '').split('/')[-1] in pinned for k in w['kids']):
            continue
        moved = 0
        for k in w['kids']:
            vid = k['attrs']['android:id'].split('/')[-1]
            ws = id_words(vid)
            slots = [e for e in named if e['tag'] == w['tag'] and e is not k and id_words(e['attrs']['android:id'].split('/')[-1]) == ws]
            if len(slots) != 1 or not ws[-1].isdigit() or slots[0]['self']: continue
            s, up = slots[0], lift.get(vid, 0)
            badge = [e for e in named if e['parent'] is s['parent'] and e is not s and e['kids'] and
                     (lambda b: len(b) > len(ws) and b[:len(ws) - 1] == ws[:-1] and b[-1] == ws[-1])(id_words(e['attrs']['android:id'].split('/')[-1]))]
            ind, beside = indent_of(text, s) + '    ', [('android:layout_toEndOf', '@id/' + vid)]
            inner = ''.join(reindented(set_attrs(text[x['start']:x['tag_end']], sets) + text[x['tag_end']:x['end']], indent_of(text, x), ind) + '\n'
                            for x, sets in [(k, [('android:layout_width', '%ddp' % SLOT_DP), ('android:layout_height', 'match_parent')])] +
                            [(x, beside) for x in s['kids']] + [(b, beside + ([('android:layout_marginTop', '-%ddp' % up)] if up else [])) for b in badge])
            head = set_attrs(text[s['start']:s['tag_end']], [('android:layout_height', '%ddp' % (up + SLOT_DP))] +
                             ([('android:paddingTop', '%ddp' % up), ('android:clipToPadding', 'false')] if up else []))
            edits.append((s['start'], s['end'], head + '\n' + inner + indent_of(text, s) + '</%s>' % s['tag']))
            edits += [(text.rfind('\n', 0, x['start']), x['end'], '') for x in [k] + badge]
            moved += 1
        if moved == len(w['kids']):  # the shared box, emptied, goes
            edits = [x for x in edits if not w['start'] <= x[0] < w['end']] + [(text.rfind('\n', 0, w['start']), w['end'], '')]
    return splice(text, edits)


def backdrop_pass(text, pinned, pictured):
    """Rule 24: a view the code loads a picture into, whose id names a cover or a background (img_guardCover), and which
    lies just before the slots of rule 22 in the box they share, is their backdrop: a ConstraintLayout holds it behind a
    column of those slots, as large as the column (0dp to the box's sides, centerCrop), so the picture is seen behind the
    slots, their pictures and badges over it, and not as a small shape above them."""
    root, edits = parse_xml(text), []
    slot = lambda e: any(id_words(k['attrs'].get('android:id', '').split('/')[-1]) == id_words(e['attrs'].get('android:id', '').split('/')[-1])
                         for k in e['kids'] if k['attrs'].get('android:id', '').split('/')[-1] in pinned)
    for e in (walk(root) if root else ()):
        vid = e['attrs'].get('android:id', '').split('/')[-1]
        if not (e['self'] and vid in pictured and {'cover', 'bg'} & {w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z])', vid)} and e['parent']):
            continue
        sibs = e['parent']['kids']
        run = list(itertools.takewhile(slot, sibs[sibs.index(e) + 1:]))
        if len(run) < 2: continue
        ind = indent_of(text, e)
        cover = set_attrs(text[e['start']:e['end']], [('android:layout_width', '0dp'), ('android:layout_height', '0dp'), ('android:scaleType', 'centerCrop')] +
                          [('app:layout_constraint%s_to%sOf' % (d, d), 'parent') for d in ('Start', 'End', 'Top', 'Bottom')])
        slots = reindented(text[run[0]['start']:run[-1]['end']], ind, ind + '        ')
        edits.append((e['start'], run[-1]['end'], '<androidx.constraintlayout.widget.ConstraintLayout\n%s    android:layout_width="match_parent"\n'
                      '%s    android:layout_height="wrap_content">\n%s\n%s    <LinearLayout\n%s        android:layout_width="match_parent"\n'
                      '%s        android:layout_height="wrap_content"\n%s        android:orientation="vertical">\n%s\n%s    </LinearLayout>\n%s'
                      '</androidx.constraintlayout.widget.ConstraintLayout>' % (ind, ind, reindented(cover, ind, ind + '    '), ind, ind, ind, ind, slots, ind, ind)))
    if edits and 'xmlns:app=' not in text[:root['tag_end']]:
        edits.append((root['start'], root['tag_end'], set_attrs(text[root['start']:root['tag_end']], [('xmlns:app', APP)])))
    return splice(text, edits)


# --- A player that the code shows in the place of others lies with them in the box it sizes (run after make_visible) ---
def player_boxes(sc):
    """{box id: [(view id, [ids])]}: for each box whose size the code sets through its layout params, each view that
    the method sizing it shows (VISIBLE) with the views that it hides (GONE) in the same branch, in their order."""
    out, vis = collections.defaultdict(list), r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?%s\s*\)'
    for fs in sc.groups.values():
        bind = bindings(fs)
        for f in fs:
            for m in re.finditer(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:\w+\s*\.\s*)?(\w+)\s*\.\s*getLayoutParams\(\)', f.t):
                o, c = f.method(m.start())
                if not re.search(r'\b%s\s*\.\s*(?:width|height)\s*=[^=]' % m.group(1), f.t[m.end():c]): continue
                for s in re.finditer(vis % 'VISIBLE', f.t[o:c]):
                    a, b = max(pr for pr in f.pairs if pr[0] < o + s.start() < pr[1])
                    hid = [i for h in re.findall(vis % 'GONE', f.t[a:b]) for i in sorted(bind.get(h, ()))]
                    for x in bind.get(m.group(2), ()):
                        out[x] += [(v, hid) for v in bind.get(s.group(1), ())]
    return out


def player_pass(text, boxes):
    """Rule 26: a box that the code sizes (player_boxes) and that the first run laid empty, beside which lie a player
    (a video view) that the code shows there in the place of views it hides (the works row's playerContainer: the
    cover, the film's name, the bottom bar and the play button), holds the player and those views: the player and the
    cover (an id naming a cover) fill it, the cover cropped to it, and the others lie in a column at its centre, so
    the row shows its cover with its name and Play on it, not an empty block with them below it."""
    root, edits = parse_xml(text), []
    ids = {e['attrs']['android:id'].split('/')[-1]: e for e in walk(root) if 'android:id' in e['attrs']} if root else {}
    for vid, e in ids.items():
        if not (e['self'] and e['parent'] and e['tag'].endswith('RelativeLayout') and vid in boxes): continue
        # a view beside the box, or the plain wrapper beside it that lays the view's word over it (rule 2)
        unit = lambda k: k if k['parent'] is e['parent'] else k['parent'] if k['parent'] and k['parent']['parent'] is e['parent'] and 'android:id' not in k['parent']['attrs'] else None
        for pl, hid in boxes[vid]:
            p = ids.get(pl)
            if not (p and re.search(r'Player|VideoView', p['tag']) and unit(p) is p): continue
            ks = [ids[h] for h in dict.fromkeys(hid) if h in ids and h != pl and unit(ids[h])]
            fill = [k for k in ks if unit(k) is k and 'cover' in id_words(k['attrs']['android:id'].split('/')[-1])] + [p]
            rest = [unit(k) for k in ks if k not in fill]
            ind = indent_of(text, e)
            inner = ''.join(reindented(set_attrs(text[k['start']:k['tag_end']], [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')] +
                                                 ([] if k is p else [('android:scaleType', 'centerCrop')])) + text[k['tag_end']:k['end']], indent_of(text, k), ind + '    ') + '\n' for k in fill)
            inner += ('%s    <LinearLayout\n%s        android:layout_width="wrap_content"\n%s        android:layout_height="wrap_content"\n'
                      '%s        android:layout_centerInParent="true"\n%s        android:gravity="center_horizontal"\n%s        android:orientation="vertical">\n'
                      % ((ind,) * 6) + ''.join(reindented(text[u['start']:u['end']], indent_of(text, u), ind + '        ') + '\n' for u in rest) + ind + '    </LinearLayout>\n')
            head = set_attrs(text[e['start']:e['tag_end']], [('android:layout_width', 'match_parent')])
            edits.append((e['start'], e['end'], head[:-2].rstrip() + '>\n' + inner + ind + '</%s>' % e['tag']))
            edits += [(text.rfind('\n', 0, u['start']), u['end'], '') for u in fill + rest]
            break
    return splice(text, edits)


# --- A red mark lies on the corner of the entry it marks (run after make_visible) ---
MARK_DP, TAB_DP, COUNT_DP = 8, 96, 16  # a red mark's side; the width of a tab that a numbered mark marks; a count's least side


def marked(sc):
    """Rule 32's facts: {layout: {mark: (entry, n, count)}}. A mark is a view that a file shows and hides, never giving it a text,
    whose id's last words (less a number) are unread or red, with other words before them (tv_task_unread, shown for a
    done task; tv_luck_draw_limitRed). Its entry, in the layout the file names that holds it, is the one view of it that
    the file listens on or hides whose id's words, less their kinds, end its other words or end with them (cl_limit:
    limit; the task row's claim adaItem_taskItem_btn: task); else, for a mark numbered n, the n-th tab of the layout's one
    tab row (the task centre's tv_assistant_unread1 and 2); else, for a mark looked up in a list's row (itemView), the
    row (''); else the view that the file looks up next and listens on or hides (Home's tv_assistant_unread1, then the
    task entry img_home_receive_daily; the live room's msg_unread_red, then its messages' rl_modelling_room_im_message).
    A count is such a view that the file gives its number (setText; count true): its entry is the view whose tap (its click
    case) opens the conversations, else a chat (the rooms' and the role home's msg_total_unread); with none it stays as laid."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    out = collections.defaultdict(dict)
    for f in sc.files:
        bind, order = bindings([f], 'findViewById|getView'), re.findall(r'findViewById\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)', f.t)
        on = lambda call: {i for m in re.finditer(r'(\w+)\s*\)?\s*\.\s*' + call, f.t) for i in bind.get(m.group(1), ())}
        acted, told = on(r'(?:setOnClickListener|setVisibility)\('), on(r'setText\(')
        cases = [(m.group(1), f.t[m.end():].split('break;')[0]) for m in re.finditer(r'\bcase\s+R\.id\.(\w+)\s*:', f.t)] if told else []
        opens = [i for w in ('Conversation', 'Chat') for i, b in cases if re.search(r'%s(?:Activity)?\.class' % w, b)]
        for mk in sorted(on(r'setVisibility\(\s*(?:View\.)?VISIBLE\b')):
            if mk in told and not opens: continue
            ws = id_words(mk)
            n = int(ws.pop()) if ws and ws[-1].isdigit() else 0
            rest = ws[:len(ws) - len(list(itertools.takewhile(lambda w: w in ('unread', 'red'), reversed(ws))))]
            if not 0 < len(rest) < len(ws): continue
            for name in sorted(set(re.findall(r'\bR\.layout\.(\w+)', f.t))):
                path = os.path.join(RES, 'layout', name + '.xml')
                root = parse_xml(open(path, encoding='utf-8').read()) if os.path.exists(path) else None
                els = {vid(e): e for e in walk(root)} if root else {}
                if mk not in els or mk in out[name]: continue
                at = [i for i in els if i != mk and i in acted and id_words(i) and
                      (rest[-len(id_words(i)):] == id_words(i) or id_words(i)[-len(rest):] == rest)]
                tabs = [i for i, e in els.items() if i and e['tag'].endswith('TabLayout')]
                nxt = [i for i in order[order.index(mk) + 1:] if i in els and i in acted] if mk in order else []
                im = [i for i in opens if i in els]
                out[name][mk] = (((im[0], 0, True) if im else None) if mk in told else (at[0], 0, False) if len(at) == 1 else
                                 (tabs[0], n, False) if n and len(tabs) == 1 else
                                 ('', 0, False) if re.search(r'itemView\s*\.\s*findViewById\(\s*(?:[\w.]*\.)?R\.id\.%s\s*\)' % mk, f.t)
                                 else (nxt[0], 0, False) if nxt else None)
    return out


def mark_pass(sc):
    """Rule 32: each mark (marked) is a small red square (a count: at least COUNT_DP square, as wide as its number, in small
    white words), gone until the code shows it, over its entry's top end corner (the n-th tab's, the tab row's tabs TAB_DP
    wide; a row's, first in its column), not an empty view far from the entry. Where
    the entry lies in a ConstraintLayout (the box of rule 2 that lays its word over it) or a RelativeLayout (the task
    centre's tab row) the mark lies in it, after its other views; else the entry and its marks get such a box, in its place."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    for name, marks in sorted(marked(sc).items()):
        path = os.path.join(RES, 'layout', name + '.xml')
        text = open(path, encoding='utf-8').read()
        root, edits, boxes = parse_xml(text), [], collections.defaultdict(list)
        els = {vid(e): e for e in walk(root)}
        for mk, (at, n, num) in sorted((k, v) for k, v in marks.items() if v):
            m, e = els[mk], els.get(at, root)
            row = root['tag'] == 'LinearLayout' and root['attrs'].get('android:orientation') == 'vertical' and not at
            rel = at and e['parent']['tag'] == 'RelativeLayout'
            if not m['self'] or (root['kids'][0] is m if row else not at or m in walk(e) or
                                 m['parent'] is e['parent'] and (rel or e['parent']['tag'].endswith('ConstraintLayout'))): continue
            end = 'Start' if n else 'End'
            side = [('android:layout_width', 'wrap_content'), ('android:layout_height', 'wrap_content'), ('android:minWidth', '%ddp' % COUNT_DP),
                    ('android:minHeight', '%ddp' % COUNT_DP), ('android:gravity', 'center'), ('android:textSize', '10sp'),
                    ('android:textColor', '#FFFFFF')] if num else [('android:layout_width', '%ddp' % MARK_DP), ('android:layout_height', '%ddp' % MARK_DP)]
            tag = set_attrs(text[m['start']:m['end']], side + [
                            ('android:background', colour('red')), ('android:visibility', 'gone')] + ([('android:layout_gravity', 'end')] if row else
                            [('android:layout_align' + s, '@id/' + at) for s in ('Top', end)] if rel else
                            [('app:layout_constraint%s_to%sOf' % (s, s), '@id/' + at) for s in ('Top', end)]) +
                            [('android:layout_marginStart', '%ddp' % (n * TAB_DP - MARK_DP))] * bool(n))
            edits.append((text.rfind('\n', 0, m['start']), m['end'], ''))
            if row: edits.append((root['kids'][0]['start'], root['kids'][0]['start'], tag.strip() + '\n' + indent_of(text, root['kids'][0])))
            else: boxes[at].append((tag, indent_of(text, m)))
        for at, tags in boxes.items():
            e, ind = els[at], indent_of(text, els[at])
            head = set_attrs(text[e['start']:e['tag_end']], [('app:tab%sWidth' % w, '%ddp' % TAB_DP) for w in ('Min', 'Max')] * e['tag'].endswith('TabLayout'))
            if e['parent']['tag'] == 'RelativeLayout' or e['parent']['tag'].endswith('ConstraintLayout'):
                last = e['parent']['kids'][-1]
                edits += [(last['end'], last['end'], ''.join('\n' + reindented(t, old, indent_of(text, last)) for t, old in tags)),
                          (e['start'], e['tag_end'], head)]
            else:
                edits.append((e['start'], e['end'], '<androidx.constraintlayout.widget.ConstraintLayout\n%s    android:layout_width="wrap_content"\n'
                              '%s    android:layout_height="wrap_content">\n' % (ind, ind) + reindented(head + text[e['tag_end']:e['end']], ind, ind + '    ') +
                              ''.join('\n' + reindented(t, old, ind + '    ') for t, old in tags) + '\n%s</androidx.constraintlayout.widget.ConstraintLayout>' % ind))
        if re.search(r'\sapp:', splice(text, edits)) and 'xmlns:app=' not in text[:root['tag_end']]:
            edits.append((root['start'], root['tag_end'], set_attrs(text[root['start']:root['tag_end']], [('xmlns:app', APP)])))
        if edits: open(path, 'w', encoding='utf-8').write(splice(text, edits))


# --- A dialog whose code takes its theme's window background away draws its own (run after make_visible) ---
def own_backgrounds(sc):
    """The layouts that a dialog hands to setContentView when the style its constructor names gives the window a
    background (dialogNormalDark's white: android:windowBackground, its own or a parent's, not transparent) and its code
    then makes that window transparent (Dialog_World_Charts: for the inflated layout to draw its own background), and
    those that a popup of its own class (a PopupWindow, which has no theme) hands to setContentView when its code makes
    its window transparent (an empty BitmapDrawable, a colour of alpha 0: TopIPFilterDialog over the theatre page), or
    that a screen's code hands to new PopupWindow(view, ...) and then makes that popup transparent so (the play's details'
    colour popup, Act_Menu_Create_Script_Details), and those of a dialog whose style gives its window no background
    (dialog_Translucent, dialog_Transparent), or that names no style and makes its window transparent (the post's scene
    effect dialog, Dialog_ScreenEffectSelection), when its code lays that window over a part of the screen: at its foot
    (Gravity.BOTTOM: Dialog_Comment_Posts, the IP picker that Act_Menu_Create_Script makes with new Dialog) or narrower than
    it (a fraction of its width: ConfirmDialog's 0.7), but not as tall as it (a dialog of the layout set to the screen's
    height, as the guides over what they point at are) and not one whose code grounds it on a view of its own that it
    makes see-through (getBackground().setAlpha: the capture's effect sheet, 事件对话's and the plan A/B picks'
    rl_Dialog_Background, by hand their roots)."""
    styles, out = {}, set()
    xml = open(os.path.join(RES, 'values', 'styles.xml'), encoding='utf-8').read()
    for m in re.finditer(r'<style\s+name="([\w.]+)"(?:\s+parent="([^"]*)")?\s*(?:/>|>(.*?)</style>)', xml, re.S):
        bg = re.search(r'"android:windowBackground">([^<]*)<', m.group(3) or '')
        styles[m.group(1)] = (bg and not re.search(r'transparent|#00', bg.group(1)), m.group(2))
    def backed(s):
        while s in styles and styles[s][0] is None: s = styles[s][1]
        return bool(styles.get(s, (False,))[0])
    def content(t):
        out = set()
        for m in re.finditer(r'\bsetContentView\(\s*(?:[^;]*?\bR\.layout\.(\w+)|(\w+)\s*\))', t):
            out.update({m.group(1)} if m.group(1) else set(re.findall(r'\b%s\s*=[^;=]*\bR\.layout\.(\w+)' % m.group(2), t)))
        return out
    part, left = set(), set()  # see-through dialogs' layouts laid over a part of the screen; those of one over all of it or grounded
    sheet = r'setGravity\(\s*Gravity\.BOTTOM\b|\.width\s*=[^;]*?(?:\*\s*0?\.\d|(?<![\w.])0?\.\d+\s*\*)'
    tall = (r'\.height\s*=\s*(?:\(int\)\s*)?\(?\s*(?:1(?:\.0*)?[dDfF]?\s*\*\s*)?[\w.()]*?heightPixels\s*(?:\*\s*1(?:\.0*)?[dDfF]?\s*)?\)?\s*;'
            r'|\.height\s*=[^;]*\bMATCH_PARENT\b')
    for fs in sc.groups.values():
        t = ''.join(f.t for f in fs)
        named = re.findall(r'\bsuper\(\s*\w+\s*,\s*R\.style\.(\w+)\s*\)', t)
        clear = re.search(r'\.\s*setBackgroundDrawable\(\s*new\s+ColorDrawable\(\s*(?:Color\.TRANSPARENT|0)\s*\)\s*\)', t)
        if any(backed(s) for s in named) and clear:
            out.update(content(t))
        elif named and not any(backed(s) for s in named) or not named and clear and re.search(r'\bsuper\(\s*\w+\s*\)', t):
            own = re.search(r'\.\s*getBackground\(\)\s*\.\s*setAlpha\(', t)
            (left if own or re.search(tall, t) else part if re.search(sheet, t) else set()).update(content(t))
    for f in sc.files:
        for m in re.finditer(r'\bnew\s+Dialog\(\s*[\w.]+\s*,\s*R\.style\.(\w+)\s*\)', f.t):
            t = f.t[slice(*f.method(m.start()))]
            if not backed(m.group(1)) and re.search(sheet, t) and not re.search(tall, t): part.update(content(t))
    out |= part - left
    clear = set(re.findall(r'<color\s+name="(\w+)">\s*#00[0-9A-Fa-f]{6}\s*<', open(os.path.join(RES, 'values', 'colors.xml'), encoding='utf-8').read()))
    see = (r'setBackgroundDrawable\(\s*new\s+(?:BitmapDrawable\(\s*\)|ColorDrawable\(\s*(?:Color\.TRANSPARENT|0|'
           r'ContextCompat\.getColor\(\s*\w+\s*,\s*R\.color\.(\w+)\s*\))\s*\))')
    for f in sc.files:
        for c in f.classes:
            t = f.t[c[1]:c[2]]
            if bases(sc, f.pkg + '.' + c[0])[-1].endswith('PopupWindow') and any(m.group(1) in clear | {None} for m in re.finditer(
                    r'(?:\bthis\s*\.\s*|(?<![\w.]))' + see, t)):
                out.update(content(t))
        for p in re.finditer(r'(\w+)\s*=\s*new\s+PopupWindow\(\s*(\w+)\s*[,)]', f.t):
            t = f.t[slice(*f.method(p.start()))]
            if any(m.group(1) in clear | {None} for m in re.finditer(r'\b%s\s*\.\s*' % p.group(1) + see, t)):
                out.update(re.findall(r'\b%s\s*=[^;=]*\bR\.layout\.(\w+)' % p.group(2), t))
    return out


def own_background_pass(sc):
    """Rule 29: the layout of such a dialog (own_backgrounds) draws a plain, pale background of its own on its root (a
    hue of its name), where the dialog's theme would have drawn the window's, so its words lie on it and not on the
    screen or dialog underneath (the world ranking over the state chart); a background the root has stays."""
    for name in sorted(own_backgrounds(sc)):
        path = os.path.join(RES, 'layout', name + '.xml')
        text = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        root = parse_xml(text)
        if root and 'android:background' not in root['attrs']:
            tag = set_attrs(text[root['start']:root['tag_end']], [('android:background', rgb(hue_rgb(name, 0.95)))])
            open(path, 'w', encoding='utf-8').write(text[:root['start']] + tag + text[root['tag_end']:])


# --- A ProgressBar that the code fills is a bar (run after make_visible) ---
def filled_bars(sc):
    """The ids of the views that the code fills (setMax, setProgress, setSecondaryProgress)."""
    out = set()
    for fs in sc.groups.values():
        bind = bindings(fs)
        out |= {i for f in fs for m in re.finditer(r'(\w+)\s*\.\s*set(?:Max|Progress|SecondaryProgress)\(', f.t) for i in bind.get(m.group(1), ())}
    return out


def bar_pass(text, ids):
    """Rule 36: a ProgressBar that the code fills (ids) is a horizontal bar, not the default spinner, which never shows
    its fill; it is as wide as its column (64 dp in a row); one given a style keeps it (the stamina bar's, by hand)."""
    root, edits = parse_xml(text), []
    for e in (walk(root) if root else ()):
        if e['tag'] == 'ProgressBar' and 'style' not in e['attrs'] and e['attrs'].get('android:id', '').split('/')[-1] in ids:
            row = e['parent']['tag'] == 'LinearLayout' and e['parent']['attrs'].get('android:orientation') != 'vertical'
            edits.append((e['start'], e['tag_end'], set_attrs(text[e['start']:e['tag_end']], [
                ('style', '?android:attr/progressBarStyleHorizontal'), ('android:layout_width', '64dp' if row else 'match_parent')])))
    return splice(text, edits)


# --- A value that the code sets lies in the box named like it (run after make_visible) ---
def box_values(sc):
    """{layout: (boxes, texts, shown, painted)} over the classes that name it: the ids of the views the code hides or listens
    on (setVisibility, setOnClickListener), of the texts it sets, (box, text) where it sets the text only inside the block
    that shows the box (Adapter_Circle_Ip: ll_item_prop_time VISIBLE, then tv_timeoutTime's time), and the ids of the views
    whose background it reads."""
    facts, out = {}, collections.defaultdict(lambda: (set(), set(), set(), set()))
    for g, fs in sc.groups.items():
        bind, acted, shown, sets = bindings(fs, 'findViewById|getView'), set(), set(), collections.defaultdict(list)
        for f in fs:
            acted |= {i for m in re.finditer(r'(\w+)\s*\)?\s*\.\s*(?:setOnClickListener|setVisibility)\(', f.t) for i in bind.get(m.group(1), ())}
            for m in re.finditer(r'(\w+)\s*\.\s*setText\(', f.t): sets[m.group(1)].append((f, m.start()))
        for f in fs:
            for m in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?VISIBLE\s*\)', f.t):
                a, b = max((pr for pr in f.pairs if pr[0] < m.start() < pr[1]), default=(0, 0))
                shown |= {(x, i) for v, ps in sets.items() if all(h is f and a < p < b for h, p in ps)
                          for x in bind.get(m.group(1), ()) for i in bind.get(v, ())}
        painted = {i for f in fs for m in re.finditer(r'(\w+)\s*\.\s*getBackground\(', f.t) for i in bind.get(m.group(1), ())}
        facts[g] = (acted, {i for v in sets for i in bind.get(v, ())}, shown, painted)
    for f in sc.files:
        for name in set(re.findall(r'(?<![\w$.])R\.layout\.(\w+)', f.t)):
            for have, new in zip(out[name], facts[f.group]): have |= new
    return out


def box_value_pass(sc):
    """Rule 30: a text that the code sets, which the first run laid beside a LinearLayout box that the code hides or listens
    on and that holds none of the code's views (its word of rule 2 at most), goes into that box, after its word, the two in
    a row, when it is the one text of the layout named like the box: its id's words, less their kinds, are the box's
    (tv_quantityNum, ll_quantityNum), else its id holds the box's last word and the code sets it only inside the block that
    shows the box (tv_timeoutTime, ll_item_prop_time: time); a text that two boxes would take stays. So the value shows,
    and goes, with its box. An empty box stands where the text stood, so the value keeps its place among its siblings (the
    PlanAB video's names under their heads: author, voice actor, modeler); one holding its word keeps its own. A Flow that
    lists the two lists the box once, in the place of the one that stays. It reads in its word's colour, and the placeholder
    colour that another screen's code gave its id goes where the box's screen never reads its background (the Me tab's
    gold diamonds, which Act_LuckDraw's code dims)."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    for name, (boxes, texts, shown, painted) in sorted(box_values(sc).items()):
        path = os.path.join(RES, 'layout', name + '.xml')
        text = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        root, picked, edits, swap = parse_xml(text), [], [], {}
        near = [t for t in walk(root) if vid(t) in texts and kind(sc, t['tag']) == 'text' and 'android:text' not in t['attrs']] if root else []
        for b in (walk(root) if near else ()):
            if not (b['tag'] == 'LinearLayout' and vid(b) in boxes and b['parent'] and not any(vid(k) for k in walk(b) if k is not b)): continue
            ws = id_words(vid(b))
            alike = [t for t in near if id_words(vid(t)) == ws] or [t for t in near if ws and ws[-1] in id_words(vid(t)) and (vid(b), vid(t)) in shown]
            if len(alike) == 1 and alike[0]['parent'] is b['parent']: picked.append((b, alike[0]))
        for b, t in picked:
            if [x for _, x in picked].count(t) > 1: continue
            ind, end = indent_of(text, b), text.rfind('</', b['start'], b['end'])
            head = set_attrs(text[b['start']:b['tag_end']], [('android:orientation', 'horizontal'), ('android:gravity', 'center_vertical')])
            tag = set_attrs(text[t['start']:t['tag_end']], [] if 'android:textColor' in t['attrs'] else [('android:textColor', '#000000')],
                            ['android:background'] * (t['attrs'].get('android:background') == rgb(state_colour(vid(t))) and vid(t) not in painted))
            value = reindented(tag + text[t['tag_end']:t['end']], indent_of(text, t), ind + '    ') + '\n'
            new = head[:-2].rstrip() + '>\n' + value + ind if b['self'] else head + text[b['tag_end']:end] + value[len(ind):] + ind
            at, gone = (t, b) if b['self'] else (b, t)
            swap.update({vid(gone): '', vid(at): vid(b)})
            edits += [(at['start'], at['end'], new + '</LinearLayout>'), (text.rfind('\n', 0, gone['start']), gone['end'], '')]
        for f in (walk(root) if swap else ()):
            ids = f['attrs'].get('app:constraint_referenced_ids', '').split(',')
            if swap.keys() & set(ids): edits.append((f['start'], f['tag_end'], set_attrs(text[f['start']:f['tag_end']], [
                ('app:constraint_referenced_ids', ','.join(filter(None, (swap.get(i, i) for i in ids))))])))
        if edits: open(path, 'w', encoding='utf-8').write(splice(text, edits))


# --- The digits that the code splits a number into lie in one row in the box it shows with them (run after make_visible) ---
def digit_boxes(sc):
    """{layout: [(digits, hidden, shown)]}: the texts that a file sets, in one block, to the parts it takes of one number's
    digits (Act_User_Task: days and day, String.valueOf(getRemainNewUserDayNum()).substring(..), 剩余新手天数拆分为十位和个位显示:
    tv_ten_day, tv_day), in that order; the views that the code hides in that block's else, in their order (rl_UserTask_covers
    first), which so show with them; and the views that it shows on a tab's selection (onTabSelected)."""
    out = collections.defaultdict(list)
    for fs in sc.groups.values():
        bind = bindings(fs)
        for f in fs:
            parts = collections.defaultdict(set)
            for m in re.finditer(r'(\w+)\s*=\s*String\.valueOf\(([^;]+?)\)\s*\.\s*substring\(', f.t):
                parts[re.sub(r'\s', '', m.group(2))].add(m.group(1))
            for ps in (p for p in parts.values() if len(p) > 1):
                sets = [m for m in re.finditer(r'(\w+)\s*\.\s*setText\(\s*(\w+)\s*\)', f.t) if m.group(2) in ps and bind.get(m.group(1))]
                blocks = {max(pr for pr in f.pairs if pr[0] < m.start() < pr[1]) for m in sets}
                if len(sets) < 2 or len(blocks) != 1: continue
                a, b = blocks.pop()
                other = re.match(r'\s*else\s*\{', f.t[b + 1:])
                if not other: continue
                c = next(q for p, q in f.pairs if p == b + other.end())
                hid = [i for m in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?GONE\s*\)', f.t[b:c]) for i in sorted(bind.get(m.group(1), ()))]
                tabs = [m.end() for m in re.finditer(r'\bvoid\s+onTabSelected\(', f.t)]
                shown = {i for t in tabs for m in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?VISIBLE\s*\)', f.t[t:f.method(t)[1]])
                         for i in bind.get(m.group(1), ())}
                for name in set(re.findall(r'(?<![\w$.])R\.layout\.(\w+)', ''.join(g.t for g in fs))):
                    out[name].append(([i for m in sets for i in sorted(bind[m.group(1)])], hid, shown))
    return out


def digit_pass(sc):
    """Rule 33: the texts that the code sets to the digits of one number (digit_boxes), which the first run laid one above
    the other in the page's column (the task centre's newbie days left below its pager, out of the window), lie in one
    row, in the order the code sets them, in the first box (a RelativeLayout or LinearLayout) of the layout that the code
    hides where it sets them not (the newbie cover rl_UserTask_covers, hidden for a user who is not new), so they show and
    go with it; the box is as wide as its column, in a pale plain colour of its own where it has none, the digits black
    on it; and where the code shows the box on a tab's selection (萌新任务), the box lies in its column directly above the
    view that holds the layout's tab row, so the digits are in the window when the screen opens."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    for name, groups in sorted(digit_boxes(sc).items()):
        path = os.path.join(RES, 'layout', name + '.xml')
        text = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        new = text
        for digits, hid, shown in groups:
            root = parse_xml(new)
            els = {vid(e): e for e in walk(root)} if root else {}
            ds = [els[i] for i in digits if i in els and kind(sc, els[i]['tag']) == 'text']
            box = next((els[i] for i in hid if i in els and els[i]['tag'] in ('RelativeLayout', 'LinearLayout')), None)
            if len(ds) < 2 or not box or all(d['parent'] is box for d in ds): continue
            ind = indent_of(new, box)
            inner = ''
            for k, d in enumerate(ds):
                sets = [] if 'android:textColor' in d['attrs'] else [('android:textColor', '#000000')]
                if k and box['tag'] == 'RelativeLayout': sets.append(('android:layout_toEndOf', '@id/' + vid(ds[k - 1])))
                inner += reindented(set_attrs(new[d['start']:d['tag_end']], sets) + new[d['tag_end']:d['end']], indent_of(new, d), ind + '    ') + '\n'
            head = set_attrs(new[box['start']:box['tag_end']], [('android:layout_width', 'match_parent')] +
                             [('android:background', rgb(hue_rgb(vid(box), 0.85)))] * ('android:background' not in box['attrs']) +
                             [('android:orientation', 'horizontal')] * (box['tag'] == 'LinearLayout'))
            new = into_box(new, box, head, inner, ds)
        for digits, hid, shown in groups:
            root = parse_xml(new)
            els = {vid(e): e for e in walk(root)} if root else {}
            box = next((els[i] for i in hid if i in els and els[i]['tag'] in ('RelativeLayout', 'LinearLayout')), None)
            tabs = [e for e in walk(root) if e['tag'].endswith('TabLayout')] if root else []
            if not (box and vid(box) in shown and len(tabs) == 1 and box['parent']): continue
            row = next((e for e in box['parent']['kids'] if any(x is tabs[0] for x in walk(e))), None)
            sibs, k = box['parent']['kids'], next(i for i, e in enumerate(box['parent']['kids']) if e is box)
            if not row or row is box or sibs[k + 1:k + 2] and sibs[k + 1] is row: continue
            ind = indent_of(new, row)
            moved = reindented(new[box['start']:box['end']], indent_of(new, box), ind)[len(ind):] + '\n' + ind
            new = splice(new, [(row['start'], row['start'], moved), (new.rfind('\n', 0, box['start']), box['end'], '')])
        if new != text: open(path, 'w', encoding='utf-8').write(new)


# --- Choosers lie, each with its mark, in the empty box that the code shows and hides for them (run after make_visible) ---
def chooser_boxes(sc):
    """{layout: (box, [(chooser, mark)])}: the views whose click cases each show one of the same views and hide the others
    (the search's 选择模块 choosers ll_search_user .. _script and their marks img_userTitleBg .. img_scriptTitleBg), and the
    one view that the file both shows and hides whose id starts as all the choosers' ids do (ll_searchTypeBg: ll_search)."""
    out = {}
    for fs in sc.groups.values():
        bind = bindings(fs)
        vis = lambda t, how: [i for m in re.finditer(r'(\w+)\s*\.\s*setVisibility\(\s*(?:View\.)?%s\s*\)' % how, t) for i in sorted(bind.get(m.group(1), ()))]
        for f in fs:
            groups = collections.defaultdict(list)
            for c, a, b, _ in branches(f):
                shown, hid = vis(f.t[a:b], 'VISIBLE'), vis(f.t[a:b], 'GONE')
                if len(shown) == 1 and hid: groups[frozenset(shown + hid)].append((c, shown[0]))
            for marks, pairs in groups.items():
                stem = os.path.commonprefix([c for c, _ in pairs]).rstrip('_')
                boxes = set(vis(f.t, 'VISIBLE')) & set(vis(f.t, 'GONE'))
                boxes = [v for v in boxes if v.startswith(stem) and v not in marks and v not in dict(pairs)]
                if len(pairs) < 2 or len(pairs) != len(marks) or not id_words(stem) or len(boxes) != 1: continue
                for name in set(re.findall(r'(?<![\w$.])R\.layout\.(\w+)', f.t)): out[name] = (boxes[0], pairs)
    return out


def chooser_pass(sc):
    """Rule 35: choosers and their marks (chooser_boxes), which the first run laid after the empty box that the code shows
    for them and hides where it searches one kind (the fans list's user search: ll_searchTypeBg, 选择类型条件布局), lie in
    that box in their order, each followed by its mark, so they show and go with it."""
    vid = lambda e: e['attrs'].get('android:id', '').split('/')[-1]
    for name, (box, pairs) in sorted(chooser_boxes(sc).items()):
        path = os.path.join(RES, 'layout', name + '.xml')
        text = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        els = {vid(e): e for e in walk(parse_xml(text))} if text else {}
        if not all(i in els for p in pairs for i in p) or box not in els: continue
        b, views = els[box], [els[i] for p in sorted(pairs, key=lambda p: els[p[0]]['start']) for i in p]
        if b['kids'] or b['tag'] != 'LinearLayout' or any(x is not e and any(x is y for y in views + [b]) for e in views for x in walk(e)): continue
        inner = ''.join(reindented(text[e['start']:e['end']], indent_of(text, e), indent_of(text, b) + '    ') + '\n' for e in views)
        open(path, 'w', encoding='utf-8').write(into_box(text, b, text[b['start']:b['tag_end']], inner, views))


def main():
    sc = Scan()
    tag_words(sc)
    sc.orphans, sc.pinned = [], set()
    stats = collections.Counter()
    write_layouts(sc, layouts(sc), stats)
    give_lists_a_layout_manager()
    tab_strip_pass(sc)
    each_layout(alert_pass)
    make_visible(sc)
    lifted = lifts(sc)
    each_layout(lambda text: slot_pass(text, sc.pinned, lifted))
    each_layout(lambda text: backdrop_pass(text, sc.pinned, sc.pictured))
    boxes = player_boxes(sc)
    each_layout(lambda text: player_pass(text, boxes))
    each_layout(picker_pass)
    each_layout(back_pass)
    mark_pass(sc)
    own_background_pass(sc)
    bars = filled_bars(sc)
    each_layout(lambda text: bar_pass(text, bars))
    box_value_pass(sc)
    digit_pass(sc)
    chooser_pass(sc)
    have = existing_values()
    used = sc.used
    laid = set()
    ld = os.path.join(RES, 'layout')
    for fn in os.listdir(ld):
        laid |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(ld, fn), encoding='utf-8').read()))
    ids = sorted(used['id'] - laid - have['id'])
    add_values('ids.xml', ['<item name="%s" type="id" />' % i for i in ids]); stats['id'] += len(ids)
    for kind, sub in (('drawable', 'drawable'), ('mipmap', 'mipmap-xxhdpi')):
        d = os.path.join(RES, sub); os.makedirs(d, exist_ok=True)
        files = {os.path.splitext(x)[0].split('.')[0] for r in os.listdir(RES) if r.split('-')[0] == kind
                 for x in os.listdir(os.path.join(RES, r))}
        for n in sorted(used[kind] - files - have[kind]):
            png(os.path.join(d, n + '.png'), state_colour(n)); stats[kind] += 1
    c = sorted(used['color'] - have['color']); stats['color'] += len(c)
    add_values('colors.xml', ['<color name="%s">%s</color>' % (n, colour(n)) for n in c])
    s = sorted(used['string'] - have['string']); stats['string'] += len(s)
    add_values('strings.xml', ['<string name="%s">%s</string>' % (n, words(n)) for n in s])
    dm = sorted(used['dimen'] - have['dimen']); stats['dimen'] += len(dm)
    add_values('dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, (re.findall(r'\d+$', n) or ['8'])[0] + 'dp') for n in dm])
    for kind in ('anim', 'animator'):
        d = os.path.join(RES, kind); os.makedirs(d, exist_ok=True)
        for n in sorted(used[kind]):
            p = os.path.join(d, n + '.xml')
            if os.path.exists(p): continue
            body = anim_xml(n) if kind == 'anim' else (
                '<objectAnimator xmlns:android="%s" android:duration="300" android:propertyName="alpha" '
                'android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />'
                % (AND, '1' if 'out' in n else '0', '0' if 'out' in n else '1'))
            open(p, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n'); stats[kind] += 1
    d = os.path.join(RES, 'raw'); os.makedirs(d, exist_ok=True)
    for n in sorted(used['raw']):
        if not any(x.split('.')[0] == n for x in os.listdir(d)): wav(os.path.join(d, n + '.wav')); stats['raw'] += 1
    st = []
    for n in sorted(used['style'] - have['style']):
        if 'anim' in n.lower():
            st.append('<style name="%s">\n        <item name="android:windowEnterAnimation">@anim/win_bottom_in</item>\n'
                      '        <item name="android:windowExitAnimation">@anim/win_bottom_out</item>\n    </style>' % n)
            for a in ('win_bottom_in', 'win_bottom_out'):
                p = os.path.join(RES, 'anim', a + '.xml')
                if not os.path.exists(p): open(p, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + anim_xml(a) + '\n')
        else:
            st.append('<style name="%s" parent="Theme.MaterialComponents.Light.Dialog">\n'
                      '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                      '        <item name="android:windowIsTranslucent">true</item>\n'
                      '        <item name="windowNoTitle">true</item>\n    </style>' % n)
    add_values('styles.xml', st); stats['style'] += len(st)
    missing = {k: sorted(n for n in used[k] - have[k] if not any(n.startswith(d + '_') for d in have[k]))
               for k in ('styleable', 'attr')}
    print('added:', dict(stats))
    if '-v' in sys.argv:
        for f, vid, *_ in sc.orphans: print('no layout found for', vid, 'looked up in', os.path.relpath(f.path, ROOT))
    for k, v in missing.items():
        if v and '-v' in sys.argv: print('not generated (write by hand in values/attrs.xml):', k, v)


if __name__ == '__main__':
    main()
