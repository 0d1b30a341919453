#!/usr/bin/env python3
# Stand-in for the interface-management service that InitPackScanServletContextListener uploads to
# (not the real service): it keeps each POSTed form by interface_no, a later post of the same
# number replacing it, prints it, and answers a GET with every interface it holds, one per line.
# Run: python3 stubs/interface_service.py [port], default 8090 as packscanconfig.properties names.
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

interfaces = {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
        form = dict(parse_qsl(body, keep_blank_values=True))
        interfaces[form.get('interface_no')] = form
        print(json.dumps(form, ensure_ascii=False), flush=True)
        self.answer('')

    def do_GET(self):
        self.answer(''.join(json.dumps(form, ensure_ascii=False) + '\n' for form in interfaces.values()))

    def answer(self, text):
        data = text.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass


HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8090), Handler).serve_forever()
