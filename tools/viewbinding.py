#!/usr/bin/env python3
"""Generates the view-binding classes for src/main/res/layout*/ as Android's build does with
viewBinding enabled: one class com.drabetia.prod.databinding.<LayoutName>Binding a layout, a field
for each view with an id (an <include> with an id gets its layout's binding), inflate() and bind().

usage: viewbinding.py RES_DIR OUT_DIR"""
import os, re, sys, xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PACKAGE = 'com.drabetia.prod'
WIDGET_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                   'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_class(tag):
    if '.' in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, 'android.widget') + '.' + tag


def collect(el, out):
    for child in el:
        tag = child.tag
        vid = child.get(ANDROID + 'id', '')
        if tag == 'include':
            if vid:
                layout = child.get('layout', '').split('/')[-1]
                out.append((vid.split('/')[-1], camel(layout, True) + 'Binding', True))
            continue
        if tag in ('requestFocus', 'tag', 'fragment') or tag.startswith('{'):
            continue
        if vid.startswith('@+id/') or vid.startswith('@id/'):
            out.append((vid.split('/')[-1], view_class(tag), False))
        collect(child, out)


def generate(path, out_dir):
    name = os.path.splitext(os.path.basename(path))[0]
    cls = camel(name, True) + 'Binding'
    root = ET.parse(path).getroot()
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root.tag)
    fields = []
    root_id = root.get(ANDROID + 'id', '')
    collect(root, fields)
    seen, uniq = set(), []
    for f in fields:
        if f[0] not in seen:
            seen.add(f[0]); uniq.append(f)
    lines = [f'package {PACKAGE}.databinding;', '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
             'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
             f'import {PACKAGE}.R;', '',
             f'/** Generated from res/layout/{name}.xml by tools/viewbinding.py. */',
             f'public final class {cls} implements ViewBinding {{',
             f'  private final {root_type} rootView;']
    if root_id and not merge:
        lines.append(f'  public final {root_type} {camel(root_id.split("/")[-1])};')
    for vid, typ, _ in uniq:
        lines.append(f'  public final {typ} {camel(vid)};')
    params = [f'{root_type} rootView'] + [f'{typ} {camel(vid)}' for vid, typ, _ in uniq]
    lines.append(f'  private {cls}({", ".join(params)}) {{')
    lines.append('    this.rootView = rootView;')
    if root_id and not merge:
        lines.append(f'    this.{camel(root_id.split("/")[-1])} = rootView;')
    for vid, _, _ in uniq:
        lines.append(f'    this.{camel(vid)} = {camel(vid)};')
    lines.append('  }')
    lines.append(f'  @Override public {root_type} getRoot() {{ return rootView; }}')
    if merge:
        lines.append(f'  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent) {{')
        lines.append(f'    if (parent == null) throw new NullPointerException("parent");')
        lines.append(f'    inflater.inflate(R.layout.{name}, parent);')
        lines.append('    return bind(parent);')
        lines.append('  }')
    else:
        lines.append(f'  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}')
        lines.append(f'  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{')
        lines.append(f'    View root = inflater.inflate(R.layout.{name}, parent, false);')
        lines.append('    if (attachToParent) parent.addView(root);')
        lines.append('    return bind(root);')
        lines.append('  }')
    lines.append(f'  public static {cls} bind(View rootView) {{')
    if not uniq:
        lines += [f'    return new {cls}(({root_type}) rootView);', '  }', '}']
        return write(out_dir, cls, lines)
    lines.append('    int id;')
    lines.append('    missingId: {')
    args = [f'({root_type}) rootView']
    for vid, typ, include in uniq:
        var = camel(vid)
        lines.append(f'      id = R.id.{vid};')
        if include:
            lines.append(f'      View {var}View = ViewBindings.findChildViewById(rootView, id);')
            lines.append(f'      if ({var}View == null) break missingId;')
            lines.append(f'      {typ} {var} = {typ}.bind({var}View);')
        else:
            lines.append(f'      {typ} {var} = ViewBindings.findChildViewById(rootView, id);')
            lines.append(f'      if ({var} == null) break missingId;')
        args.append(var)
    lines.append(f'      return new {cls}({", ".join(args)});')
    lines.append('    }')
    lines.append('    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));')
    lines.append('  }')
    lines.append('}')
    write(out_dir, cls, lines)


def write(out_dir, cls, lines):
    pkg_dir = os.path.join(out_dir, *PACKAGE.split('.'), 'databinding')
    os.makedirs(pkg_dir, exist_ok=True)
    with open(os.path.join(pkg_dir, cls + '.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    res, out = sys.argv[1], sys.argv[2]
    done = set()
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        if d == 'layout' or d.startswith('layout-'):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith('.xml') and f not in done:
                    done.add(f)
                    generate(os.path.join(res, d, f), out)


main()
