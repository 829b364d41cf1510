#!/usr/bin/env python3
"""Resolves the libraries in tools/libraries.txt to their whole closure and writes it into
pom.xml between the markers, one dependency a line, each with its transitive dependencies
excluded.

Why: the Android libraries' POMs (Gradle-published) name AARs without <type>aar</type> and pin
strict ranges of versions the registry doesn't serve, which Maven can't resolve. Here, as Gradle
does, the highest version asked for wins (the next served one when it isn't served), and the
type comes from the POM's packaging. Run it after changing libraries.txt."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.m2/repository')
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, 'rb').read()
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data


def gpath(g, a):
    return g.replace('.', '/') + '/' + a


def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]


_served = {}
def served(g, a):
    if (g, a) not in _served:
        data = fetch(f'{gpath(g, a)}/maven-metadata.xml') or b''
        _served[(g, a)] = re.findall(r'<version>([^<]+)</version>', data.decode())
    return _served[(g, a)]


def strip(tag):
    return tag.split('}')[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name)
    return c.text.strip() if c is not None and c.text else default


_poms = {}
def pom(g, a, v):
    key = (g, a, v)
    if key not in _poms:
        data = fetch(f'{gpath(g, a)}/{v}/{a}-{v}.pom')
        _poms[key] = ET.fromstring(data) if data else None
    return _poms[key]


def props_of(root, g, v):
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    p = child(root, 'properties')
    if p is not None:
        for c in p:
            props[strip(c.tag)] = (c.text or '').strip()
    parent = child(root, 'parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        props.setdefault('project.parent.version', pv)
        proot = pom(pg, pa, pv)
        if proot is not None:
            for k, val in props_of(proot, pg, pv).items():
                props.setdefault(k, val)
    return props


def subst(s, props):
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def managed(root, g, v):
    """The versions a POM's dependencyManagement (its parent's and imported BOMs') gives."""
    props, out = props_of(root, g, v), {}
    dm = child(root, 'dependencyManagement')
    ds = child(dm, 'dependencies') if dm is not None else None
    for d in (ds if ds is not None else []):
        dg, da = subst(text(d, 'groupId'), props), subst(text(d, 'artifactId'), props)
        dv = subst(text(d, 'version', '') or '', props)
        if text(d, 'scope') == 'import':
            broot = pom(dg, da, dv)
            if broot is not None:
                for k, val in managed(broot, dg, dv).items():
                    out.setdefault(k, val)
        else:
            out[(dg, da)] = dv
    parent = child(root, 'parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        proot = pom(pg, pa, pv)
        if proot is not None:
            for k, val in managed(proot, pg, pv).items():
                out.setdefault(k, val)
    return out


def deps_of(g, a, v):
    root = pom(g, a, v)
    if root is None:
        return 'jar', []
    props = props_of(root, g, v)
    versions = managed(root, g, v)
    packaging = text(root, 'packaging', 'jar')
    out = []
    ds = child(root, 'dependencies')
    for d in (ds if ds is not None else []):
        scope = text(d, 'scope', 'compile')
        if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        dg, da = subst(text(d, 'groupId'), props), subst(text(d, 'artifactId'), props)
        dv = subst(text(d, 'version', '') or '', props) or versions.get((dg, da), '')
        m = re.match(r'[\[(]([^,\])]*)', dv)
        if m:
            dv = m.group(1)
        if dv and '${' not in dv:
            out.append((dg, da, dv))
    return packaging, out


def closure(roots, skip, want):
    """The roots and what they need, added to want; a version in want or in roots stays."""
    for g, a, v in roots:
        want[(g, a)] = v
    pinned = dict(want)
    done = {}
    changed = True
    while changed:
        changed = False
        for (g, a), v in list(want.items()):
            if done.get((g, a)) == v:
                continue
            done[(g, a)] = v
            packaging, deps = deps_of(g, a, v)
            for dg, da, dv in deps:
                if f'{dg}:{da}' in skip or dg + ':*' in skip:
                    continue
                if (dg, da) in pinned:
                    continue
                cur = want.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    avail = served(dg, da)
                    if dv not in avail:
                        higher = sorted((x for x in avail if vkey(x) > vkey(dv) and not re.search(r'alpha|beta|rc|dev', x, re.I)), key=vkey)
                        if not higher:
                            print(f'not served: {dg}:{da}:{dv}', file=sys.stderr)
                            continue
                        dv = higher[0]
                    if cur is None or vkey(dv) > vkey(cur):
                        want[(dg, da)] = dv
                        changed = True
    return want


def main():
    main_roots, test_roots, skip, in_test = [], [], set(), False
    for line in open(os.path.join(ROOT, 'tools/libraries.txt')):
        line = line.split('#')[0].strip()
        if line == 'test:':
            in_test = True
        elif line.startswith('!'):
            skip.add(line[1:])
        elif line:
            (test_roots if in_test else main_roots).append(tuple(line.split(':', 2)))
    main = closure(main_roots, skip, {})
    both = closure(test_roots, skip, dict(main))
    lines = []
    for (g, a), v in sorted(both.items(), key=lambda kv: ((kv[0] not in main), kv[0])):
        packaging, _ = deps_of(g, a, v)
        t = {'aar': '<type>aar</type>', 'pom': '<type>pom</type>'}.get(packaging, '')
        scope = '<scope>test</scope>' if (g, a) not in main else ''
        if g == 'org.robolectric' and a == 'android-all':
            scope = '<scope>provided</scope>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{scope}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    path = os.path.join(ROOT, 'pom.xml')
    p = open(path).read()
    begin, end = '    <!-- BEGIN resolved by tools/resolve-deps.py -->\n', '    <!-- END resolved -->\n'
    p = p[:p.index(begin) + len(begin)] + '\n'.join(lines) + '\n' + p[p.index(end):]
    open(path, 'w').write(p)
    print(f'{len(lines)} libraries')


main()
