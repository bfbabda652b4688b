"""Stand-in for the SMS provider's HTTP gateway, for tests and tries on this machine.
Start: python3 stubs/sms_gateway.py PORT LOGIN PASSWORD SMS_QUANTITY (PORT 0: any free port)"""
import json
import re
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port, login, password, left = sys.argv[1], sys.argv[2], sys.argv[3], int(sys.argv[4])


class Gateway(BaseHTTPRequestHandler):
    def do_POST(self):
        global left
        body = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        numbers = body.get('phoneNumbers') or []
        if (body.get('login'), body.get('password')) != (login, password):
            status = 3
        elif self.path != '/sms':
            status = 0
        elif not body.get('message'):
            status = 4
        elif not all(re.fullmatch(r'\d{10}', n) for n in numbers):
            status = 7
        elif len(numbers) > left:
            status = 12
        else:
            status, left = 0, left - len(numbers)
        answer = json.dumps({'status': status, 'credit': '%.2f' % (left * 0.05), 'remainingSMSQuantity': left})
        self.send_response(200)
        self.end_headers()
        self.wfile.write(answer.encode())


server = HTTPServer(('localhost', int(port)), Gateway)
print('SMS gateway stand-in listening on port', server.server_port, flush=True)
server.serve_forever()
